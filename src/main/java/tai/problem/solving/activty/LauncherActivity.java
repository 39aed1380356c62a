/*
 * Runs the splash screen: it fetches ad settings from the server, stores them in the static fields
 * of AdConfig and AdActivity, then starts analytics and the ad SDK and shows a splash ad before
 * opening MainActivity. initViews picks one of two config requests. Each response, or the final
 * network failure, ends in scheduleAdInit, which calls initAdSdk after 500 ms. initAdSdk either
 * goes straight to the main screen or initialises the SDK and calls loadSplashAd. Every failure
 * path and the ad's close callback end in navigateToMain, so the launcher always hands over to the
 * main screen except when a rendered ad arrives as null.
 */
package tai.problem.solving.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.problem.solving.MainActivity;
import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.ads.AdPrefs;
import tai.problem.solving.ads.AdSizeHelper;
import tai.problem.solving.base.BaseActivity;
import tai.problem.solving.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Both fetch methods share this counter. onError retries while it is 1 or 2. Trace: the first
     * failure sets it to 2 and retries, the second sets it to 3 and retries, and the third failure
     * sees 3 > 2 and proceeds without config. At most three requests are sent.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Reached from several ad callbacks. Clearing the container drops the splash ad views before
     * the activity closes. finish is overridden below to skip the exit animation.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Posts the current channel as the config key. RxLife.toMain delivers the parsed AdConfigModel
     * on the main thread and ties the subscription to this activity, so callbacks can touch views
     * and start activities.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getChannel());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel o) {

                // Ads are off when status is "0" and the map entry keyed by this build's channel
                // string equals "1.1", ignoring case. Otherwise huawei and vivo builds let closeAd
                // decide unless it is -1. Example: a vivo build with closeAd -1 and map vivo="1.1"
                // gets adFree true.
                if (o.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = o.getObj();
                    if (map != null) {
                        String value = map.get("status");
                        if ("0".equals(value) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adFree = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                if (o.getCloseAd() != -1) {
                                    AdConfig.adFree = o.getCloseAd() == 1;
                                } else {
                                    AdConfig.adFree = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                            } else {
                                AdConfig.adFree = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }
                        // adStyle starts from vacation, status "0" forces it to 0, and then meizu
                        // "1" or "2" overrides both. Example: vacation 3, status "0", meizu "2"
                        // gives 2.
                        AdConfig.adStyle = o.getVacation();
                        if ("0".equals(value)) {
                            AdConfig.adStyle = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.adStyle = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.adStyle = 2;
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                // The value is in minutes: "3" becomes 3*60*1000 = 180000 ms. A
                                // non-numeric value is logged and leaves the previous interval
                                // unchanged.
                                AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a map, or with a non-success code below, closeAd == 1 is the
                        // only way to switch ads off. adStyle and the interval keep their prior
                        // values.
                        AdConfig.adFree = o.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adFree = o.getCloseAd() == 1;
                }
                //初始化
                scheduleAdInit();
            }

            @Override
            public void onError(Throwable e) {
                // Gives up after the third failed attempt and proceeds with whatever AdConfig
                // already holds. Otherwise it re-issues the same request.
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchChannelConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the intent only brought an existing task to the front, the launcher closes at once.
        // This keeps the config and ad flow from running again over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the interstitial and ad timestamps and the prompt flag that AdActivity keeps
        // statically. Every pass through the launcher therefore starts from zero timing state.
        AdActivity.lastInterstitialTime = 0;
        AdActivity.lastAdTime = 0;
        AdActivity.adPromptEnabled = true;
        // With channel "1" or no feed code ID, the full app config must be fetched first, since
        // that request fills in the channel and the ad code IDs. Otherwise only the channel-level
        // settings are requested.
        if ("1".equals(AdConfig.getChannel()) || TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            fetchAppConfig();
        } else {
            fetchChannelConfig();
        }
    }

    // 初始化友盟统计
    private void initUmengSdk() {
        // Analytics is started only from initAdSdk and only when ads are not disabled. It uses
        // AdConfig.appId and the build's channel string.
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel)
                , UMConfigure.DEVICE_TYPE_PHONE, ""); //友盟SDK初始化
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Must run after the config step. It reads adFree, which scheduleAdInit may have forced to
     * true.
     */
    private void initAdSdk() {
        if (!AdConfig.adFree) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");

            // Skips re-initialisation when the SDK is already up. On init failure, ads are
            // switched off for the rest of the session, so later ad checks see adFree true.
            if (TTAdSdk.isInitSuccess()) {
                // 已初始化
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdPrefs.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        // 加载广告
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adFree = true;
                        navigateToMain();
                    }
                });
            }
        } else {
            navigateToMain();
        }
    }

    // 加载广告
    private void loadSplashAd() {
        // 获取屏幕大小
        int screenWidth = AdSizeHelper.getScreenWidth(this);
        // The express size is passed to the slot in dp and the screen size in px, as the builder
        // comments below state.
        int screenHeight = AdSizeHelper.getScreenHeight(this);
        float expressViewWidth = AdSizeHelper.getExpressViewWidth(this);
        float expressViewHeight = AdSizeHelper.getExpressViewHeight(this, screenHeight);

        // 设置广告位参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId()) // 设置广告位ID
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) // 设置期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(screenWidth, screenHeight) // 设置期望模板广告view的size,单位px
                .build();

        // The ad manager comes from AdPrefs, which the init call in initAdSdk set up.
        TTAdNative adNative = AdPrefs.getAdManager().createAdNative(LauncherActivity.this);
        // 加载广告
        TTAdNative.CSJSplashAdListener splashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                // 广告加载成功
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // 广告加载失败
                navigateToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // 广告渲染成功
                if (ad == null) {
                    return;
                }
                // 显示广告
                mSplashContainer.setVisibility(View.VISIBLE);
                // Once the ad is shown, navigation waits for onSplashAdClose rather than
                // proceeding here.
                ad.showSplashView(mSplashContainer);
                // 设置广告事件回调
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // 广告关闭后跳转到主界面
                        navigateToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // 广告渲染失败
                navigateToMain();
            }
        };
        // The third argument is the load timeout in milliseconds.
        adNative.loadSplashAd(adSlot, splashAdListener, 3500);
    }

    /**
     * Passing 0, 0 removes the close animation, so the splash screen disappears without a
     * transition when handing over to MainActivity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * requestWindowFeature must be called before any content view is added, so the title and
     * fullscreen setup come before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置全屏模式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the fixed package name as the key. It copies the channel and the ad code IDs from the
     * map into AdConfig, then applies the same adStyle and interval rules as fetchChannelConfig.
     * Unlike that method, status "0" alone does not switch ads off here.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "tai.problem.solving");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel o) {

                if (o.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = o.getObj();
                    if (map != null) {
                        AdConfig.setChannel(map.get("appName"));
                        AdConfig.setFeedCodeId(map.get("huawei"));
                        AdConfig.setFullScreenCodeId(map.get("vivo"));
                        AdConfig.setInterstitialCodeId(map.get("xiaomi"));
                        AdConfig.setBannerCodeId(map.get("oppo"));
                        AdConfig.setReserved(map.get("three"));
                        String channel = getString(R.string.channel);
                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                            if (o.getCloseAd() != -1) {
                                AdConfig.adFree = o.getCloseAd() == 1;
                            } else {
                                AdConfig.adFree = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        } else {
                            AdConfig.adFree = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }
                        AdConfig.adStyle = o.getVacation();
                        String value = map.get("status");
                        if ("0".equals(value)) {
                            AdConfig.adStyle = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.adStyle = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.adStyle = 2;
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adFree = o.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adFree = o.getCloseAd() == 1;
                }
                //初始化
                scheduleAdInit();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Ads are forced off when no feed code ID is known, even after a successful fetch. Handler()
     * binds to the calling thread's looper, which is the main thread here, so initAdSdk runs there
     * 500 ms later.
     */
    private void scheduleAdInit() {
        if (TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            AdConfig.adFree = true;
        }
        //初始化
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }
}
