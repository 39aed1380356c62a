/*
 * Initializes the ad SDK once per process and keeps the personalised-ads switch in the "ADNotice"
 * shared preferences. init builds a config whose data JSON reflects the stored switch, and later
 * init calls skip the SDK and report success at once. setAdNoticeOpen stores the new switch and
 * also pushes matching data to the SDK through updateAdConfig.
 */
package tai.problem.solving.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import tai.problem.solving.App;

public class AdPrefs {

    /**
     * Set as soon as TTAdSdk.init has been called, not when it reports back, so later calls never
     * call TTAdSdk.init again, whatever the first call's outcome.
     */
    private static boolean initialized;


    /**
     * init sdk
     */
    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    /**
     * init sdk if necessary
     */
    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getInstance(), buildConfig(), callback);
            initialized = true;
        } else {
            if (callback != null) {
                // Repeat calls get success straight from here, without the SDK being involved.
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder config;
        // The adStyle 2 branch leaves out directDownloadNetworkType; both branches get
        // supportMultiProcess(false) below.
        if (AdConfig.adStyle == 2) {
            config = new TTAdConfig.Builder()
                    .appId(AdConfig.getChannel())
                    .data(buildPersonalAdsData(AdPrefs.isAdNoticeOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        } else {
            config = new TTAdConfig.Builder()
                    .appId(AdConfig.getChannel())
                    .directDownloadNetworkType()
                    .data(buildPersonalAdsData(AdPrefs.isAdNoticeOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        return config
                .supportMultiProcess(false)
                .build();
    }

    /**
     * With on true the result is [{"name":"personal_ads_type","value":"1"}], and with false the
     * value is "0"; if building the JSON throws, an empty string is returned instead.
     */
    private static String buildPersonalAdsData(boolean on) {
        try {
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("name", "personal_ads_type"); //固定参数
            json.put("value", on ? "1" : "0"); //0代表不使用个性化推荐 1表示使用
            array.put(json);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 广告通知是否已经打开
     */
    public static boolean isAdNoticeOpen() {
        // Defaults to true when the key was never written, so personalised ads stay on until
        // setAdNoticeOpen(false) is called.
        return App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    /**
     * 打开或关闭广告通知
     */
    public static void setAdNoticeOpen(boolean open) {
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit()
                .putBoolean("isOpen", open).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(open))
                .build());
    }

}
