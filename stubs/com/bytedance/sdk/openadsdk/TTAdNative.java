/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is not
 * the SDK: it only lets the app's ad code run, loading blank placeholder ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads answer on the main thread. A slot with an empty code id fails.
 */
public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is ignored in this stub, which answers on the next turn of the main
     * thread; in Pangle's SDK the timeout caps how long the load may run.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            FilterWord reason = new FilterWord("不感兴趣");
            reason.addOption(new FilterWord("内容重复"));
            reason.addOption(new FilterWord("内容低俗"));
            DislikeInfo info = new DislikeInfo(Arrays.asList(reason, new FilterWord("看过了")));
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight, info));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
