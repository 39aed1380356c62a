/*
 * Base fragment that runs onAdFinished after an optional ad prompt. showAdThenRun records this
 * fragment's class name in AdActivity.pendingAdClass, then either prompts through AdManager when
 * adStyle is 2 or calls onAdFinished directly; when AdManager later posts an AdCloseEvent, only
 * the registered object whose class name matches clears the field and runs the hook.
 */
package tai.problem.solving.ads;

import android.os.Bundle;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tai.problem.solving.base.BaseFragment;

/**
 * Fragment 侧广告支持基类
 */
public abstract class AdFragment extends BaseFragment {

    private boolean adDialogShowing = false;

    protected void showAdThenRun() {
        if (AdConfig.adFree) {  // adFree 为 true 时为免广告模式
            onAdFinished();
            return;
        }
        AdActivity.pendingAdClass = getClass().getName();
        // For any adStyle other than 2 no ad is shown and the action runs immediately.
        if (AdConfig.adStyle == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.promptWatchAd();
        } else {
            onAdFinished();
        }
    }

    protected void onAdFinished() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }
}
