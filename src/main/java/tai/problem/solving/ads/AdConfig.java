/*
 * Static ad settings read by AdActivity, AdFragment and AdManager: code ids for each ad kind,
 * which start empty until their setters are called, plus switches that gate ad display.
 */
package tai.problem.solving.ads;

/**
 * 广告配置类
 * 集中管理广告相关配置
 */
public class AdConfig {

    public static String appId = "YOUR_APP_ID";

    private static String channel = "1";

    private static String bannerCodeId = "";
    private static String interstitialCodeId = "";
    private static String feedCodeId = "";
    private static String fullScreenCodeId = "";

    /**
     * adsEnabled false or adFree true makes AdManager skip loading; adFree also makes AdActivity
     * skip ads and AdFragment run its action directly.
     */
    public static boolean adsEnabled = true;

    public static boolean adFree = false;

    /** 广告样式：0 时不展示插屏，2 时在 Fragment 中提示观看广告 */
    public static int adStyle = 0;

    public static String getChannel() {
        return channel;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    /**
     * Setters overwrite the stored value with no checks, so a null is stored as given.
     */
    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static void setInterstitialCodeId(String id) {
        interstitialCodeId = id;
    }

    public static void setReserved(String id) {
        // 参数被忽略
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    public static void setFullScreenCodeId(String id) {
        fullScreenCodeId = id;
    }
}
