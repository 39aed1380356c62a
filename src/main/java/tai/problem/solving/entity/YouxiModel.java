/*
 * Record persisted through the inherited LitePal support methods; all columns, even score, are
 * public strings.
 */
package tai.problem.solving.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;

    public String title ;
    public String image ;
    public String type ;
    public String biaoqian ;
    public String score ;
    public String renqi ;
    public String yunyingshang;//运营商
    public String huamian ;
}
