/*
 * Flow of one splash ad: the slot is sized from the screen, and the SDK loads and renders the ad.
 * Each outcome ends in a SplashAdCallback call: a failed load or render calls onAdFinished, and a
 * closed ad calls onAdDismissed.
 */
package tai.problem.solving.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.ads.AdPrefs;
import tai.problem.solving.ads.AdSizeHelper;

/**
 * 开屏广告：加载后显示在页面内容上
 */
public class SplashAdHelper {

    /**
     * Returns false when no ad is to be shown (ad-free, or no feed code id known yet); the caller
     * then goes on by itself. Otherwise the callback decides: onAdFinished when no ad could be
     * shown, onAdDismissed when the shown ad closes.
     */
    public static boolean showSplashAd(final Activity activity, final SplashAdCallback callback) {
        if (AdConfig.adFree || TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            return false;
        }
        // One screen height feeds both sizes; for example, 1080 x 2340 px at density 3.0 asks for
        // a 360 x 780 dp express view and a 1080 x 2340 px image.
        int screenHeight = AdSizeHelper.getScreenHeight(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId())
                .setExpressViewAcceptedSize(AdSizeHelper.getExpressViewWidth(activity), AdSizeHelper.getExpressViewHeight(activity, screenHeight))
                .setImageAcceptedSize(AdSizeHelper.getScreenWidth(activity), screenHeight)
                .build();
        TTAdNative adNative = AdPrefs.getAdManager().createAdNative(activity);
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load; the ad is shown only once it has rendered.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                callback.onAdFinished();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        callback.onAdDismissed();
                    }
                });
                // android.R.id.content is the activity's content root, so the ad is added over
                // whatever the page shows.
                ad.showSplashView((ViewGroup) activity.findViewById(android.R.id.content));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                callback.onAdFinished();
            }
        }, 3500);
        // A true result means the caller must wait for a callback before going on, while loading
        // is still under way.
        return true;
    }

    public interface SplashAdCallback {
        void onAdFinished();

        void onAdDismissed();
    }
}
