/*
 * Process-wide wrapper around the ad SDK's TTAdNative that loads and shows full-screen video,
 * interstitial and banner ads, plus a dialog asking the user to watch an ad. Callers fetch the
 * singleton, call setActivity, then a show method; every show path uses that last activity.
 * Outcomes are reported by posting AdCloseEvent, which AdActivity and AdFragment use to run a
 * pending action, or AdDialogCloseEvent. After each full-screen video closes, the next one is
 * cached in fullVideoAd.
 */
package tai.problem.solving.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import tai.problem.solving.App;
import tai.problem.solving.R;

/**
 * 广告管理器
 * 封装插屏广告、横幅广告、全屏视频等广告加载逻辑
 */
public class AdManager {

    /**
     * Created from AdPrefs in the constructor and recreated by getInstance whenever it is found
     * null.
     */
    private TTAdNative ttAdNative;
    private static AdManager instance;
    /**
     * Filled by loadFullVideoAd(false); showFullVideoAd plays it and clears it on close, so the
     * next show either uses the newly cached ad or loads one live.
     */
    private TTFullScreenVideoAd fullVideoAd;
    /**
     * Last activity passed to setActivity; the singleton keeps this reference and every ad is
     * shown against it.
     */
    private Activity activity;

    private AdManager() {
        this.ttAdNative = AdPrefs.getAdManager().createAdNative(App.getInstance());
    }

    /**
     * Lazily creates the instance, then re-checks ttAdNative on every call so a null SDK handle is
     * retried rather than kept.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.ttAdNative == null) {
            //为空时重新创建
            instance.ttAdNative = AdPrefs.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 加载全屏视频广告
     * @param preload true=加载后立即展示, false=仅缓存，稍后展示
     */
    public void loadFullVideoAd(final boolean preload) {
        // 申请广告位
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();

        // On failure only a show-now request posts AdCloseEvent, so a fragment waiting in
        // showAdThenRun still gets onAdFinished; a failed background cache is just logged.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (preload) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (!preload) {
                    fullVideoAd = ttFullScreenVideoAd;
                } else {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Closing reports the end of the ad to waiting listeners, then starts
                            // caching the next video so the following request can play without a
                            // load wait.
                            postAdCloseEvent();
                            loadFullVideoAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /** 展示全屏视频广告 */
    private void showFullVideoAd() {
        // With nothing cached, the request loads and shows immediately instead, so a missed or
        // failed preload only costs load time.
        if (fullVideoAd == null) {
            loadFullVideoAd(true);
        } else {
            fullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Clearing the field before preloading lets loadFullVideoAd(false) store a
                    // fresh ad; if that preload fails, the next show falls back to loading live.
                    fullVideoAd = null;
                    postAdCloseEvent();
                    loadFullVideoAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /** 展示插屏广告 */
    public void showInterstitialAd() {
        // Early exits post AdDialogCloseEvent so AdActivity can clear its adShowing flag even when
        // no request is made.
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adFree) {
            postAdDialogCloseEvent();
            return;
        }

        // Despite the method's name, this requests a full-screen video ad using the interstitial
        // code id, with a 500 by 500 accepted express size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        // Errors are only logged; a loaded ad is shown at once against the stored activity.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /** 展示横幅广告 */
    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adFree) return;

        float width = 600;
        float height = 90;

        // Asks for up to 3 ads at an accepted size of 600 by 90, but only the first ad in the
        // result is rendered.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .build();

        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) return;
                TTNativeExpressAd ad = ads.get(0);
                // 3 * 1000 = 3000 ms between carousel slides.
                ad.setSlideIntervalTime(3 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container held, so repeated
                        // loads don't stack banners; with a null container the ad renders but is
                        // never attached.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                final DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // A dislike dialog is attached only when the ad supplies at least one filter word;
                // picking a word empties the container, removing the banner.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                    dialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dialog.setShowListener(new DislikeDialog.ShowListener() {
                    });
                    ad.setDislikeDialog(dialog);
                }
                // Listener and dislike dialog are set before render, so the render result reaches
                // onRenderSuccess.
                ad.render();
            }
        });
    }

    /** 弹窗提示观看广告 */
    public void promptWatchAd() {
        // Any disabled condition, including a prompt already accepted once, posts AdCloseEvent at
        // once so the waiting action still runs without a dialog.
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adFree || !AdActivity.adPromptEnabled) {
            postAdCloseEvent();
            return;
        }

        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // only its two buttons end it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false);

        dialog.setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepting turns the prompt off through the static flag, so later promptWatchAd
                // calls go straight to AdCloseEvent until something sets it back.
                AdActivity.adPromptEnabled = false;
                showFullVideoAd();
            }
        });

        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling posts no event, so pendingAdClass stays set and the fragment's
                // onAdFinished does not run.
                dialog.cancel();
            }
        });

        dialog.create().show();
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }
}
