/*
 * Plain data for one topic, Serializable so it can travel in an Intent extra; getData5 builds the
 * fixed physics list.
 */
package tai.problem.solving.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One formula topic: title and title2 fill the list row, filePath names its article under assets.
 */
public class DataModel implements Serializable {
    public String title;
    public String title2;
    public String filePath;

    /**
     * Fields are stored as given, and no argument is checked.
     */
    public DataModel(String title, String title2, String filePath) {
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * The physics formula topics, a new list on every call.
     */
    public static List<DataModel> getData5() {
        // A new ArrayList is built each time, so a caller may change it without touching another
        // caller's list; the five entries keep this order.
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("力学公式", "速度、加速度、牛顿定律", "physics/lixue.html"));
        list.add(new DataModel("功和能公式", "功、功率、动能定理、机械能守恒", "physics/gongneng.html"));
        list.add(new DataModel("电学公式", "欧姆定律、电功率、串并联电路", "physics/dianxue.html"));
        list.add(new DataModel("热学公式", "比热容、热量、热机效率", "physics/rexue.html"));
        list.add(new DataModel("光学公式", "反射、折射、透镜成像", "physics/guangxue.html"));
        return list;
    }
}
