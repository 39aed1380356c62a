/*
 * Launch screen that asks SplashAdHelper to show a splash ad and then moves on. With no ad, it
 * starts LauncherActivity and finishes at once; a finished ad does the same from the callback,
 * while a dismissed ad only finishes this activity without launching anything.
 */
package tai.problem.solving.activty;

import android.content.Intent;

import tai.problem.solving.R;
import tai.problem.solving.base.BaseActivity;
import tai.problem.solving.view.SplashAdHelper;

/**
 * 启动页（无广告 / 开屏广告）
 *
 * 广告逻辑由 {@link SplashAdHelper} 统一处理
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean hasAd = SplashAdHelper.showSplashAd(this, new SplashAdHelper.SplashAdCallback() {
            @Override
            public void onAdFinished() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onAdDismissed() {
                finish();
            }
        });
        if (!hasAd) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
