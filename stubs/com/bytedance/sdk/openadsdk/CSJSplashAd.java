/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is not
 * the SDK: it only lets the app's ad code run, loading blank placeholder ads.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a blank placeholder and closes itself after a 3 s countdown.
 */
public class CSJSplashAd {
    private SplashAdListener listener;

    public void showSplashView(ViewGroup container) {
        View placeholder = new View(container.getContext());
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeholder.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        placeholder.postDelayed(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        }, 3000);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
