/*
 * Groups the server base address and the relative request paths that are appended to it as string
 * constants.
 */
package tai.problem.solving.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * 1.查询政策协议
     */

    public static final String getPolicy = "api/getPolicy";


    /**
     * 2.查询配置类
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
