/*
 * LitePal-backed record with a numeric id, a string sysid, title and content.
 */
package tai.problem.solving.entity;

import org.litepal.crud.LitePalSupport;

public class gongshientity extends LitePalSupport {

    public Long id;
    public String sysid;
    public String title;
    public String content;

}
