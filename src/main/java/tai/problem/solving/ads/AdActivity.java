/*
 * Base activity that shows interstitial and banner ads through the shared AdManager at most once
 * per interval, and listens on the default EventBus for the close events AdManager posts. The
 * timing fields are static, so the interval is shared by every subclass; pendingAdClass, which
 * AdFragment sets, decides which single listener reacts to an AdCloseEvent.
 */
package tai.problem.solving.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tai.problem.solving.base.BaseActivity;

/**
 * 带有广告功能的基类 Activity
 * 子类可继承此类以获得内置插屏/横幅广告展示能力
 */
public abstract class AdActivity extends BaseActivity {

    public static String pendingAdClass;
    public static boolean adPromptEnabled = true;
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms. Since lastAdTime starts at 0, the first
     * showAdsIfDue call in the process always passes the interval check.
     */
    public static long adIntervalMillis = 60 * 60 * 1000;
    public static long lastInterstitialTime;
    public static long lastAdTime;
    /**
     * Set when an interstitial is requested and cleared by AdDialogCloseEvent.
     */
    protected boolean adShowing = false;

    protected void showAdsIfDue(ViewGroup inlineBannerContainer, ViewGroup bannerContainer) {
        if (AdConfig.adFree) {
            return;
        }
        if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            loadInterstitialAd();
            // With adStyle 0 the interstitial is skipped inside loadInterstitialAd and only the
            // inline banner loads; any other style also fills bannerContainer.
            if (AdConfig.adStyle != 0) {
                loadBannerAd(bannerContainer);
            }
            loadBannerAd(inlineBannerContainer);
        }
    }

    private void loadInterstitialAd() {
        if (AdConfig.adStyle == 0) {
            return;
        }
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitialAd();
    }

    private void loadBannerAd(ViewGroup container) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(container);
    }

    protected void onAdClosed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Only the listener whose class name matches reacts, and clearing the field makes a later
        // duplicate event do nothing.
        if (getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }
}
