/*
 * Holds one configuration reply as a plain bean: a result code to compare with the class
 * constants, a message, a string-to-string map payload and two integer flags, each reached only
 * through its getter and setter.
 */
package tai.problem.solving.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Values to compare getCode against; 200 marks success, and ERRORCODE is 0.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public static final int ERRORCODE = 0;

    /**
     * 是否关闭广告
     */
    private int closeAd;
    /**
     * 返回码
     */
    private int code;

    private String msg;
    private Map<String, String> obj;

    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }



}
