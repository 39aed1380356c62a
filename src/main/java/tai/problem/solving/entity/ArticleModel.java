/*
 * Serializable article record with public fields; the three-argument constructor leaves des null,
 * while the four-argument one also sets it.
 */
package tai.problem.solving.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String img1;
    public String url;
    public String des;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Here des comes second, before img1 and url.
     */
    public ArticleModel(String title, String des,String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
