/*
 * Base for the app's QMUI activities. onCreate applies the status bar style and the enter
 * animation, then calls onPreInit, sets the subclass layout, binds ButterKnife and calls
 * initViews, in that order. It keeps a short-lived dialog that closes after one second and a
 * lasting one that stays until dismissTipDialog. onDestroy unregisters EventBus if registered and
 * cancels both dialogs.
 */
package tai.problem.solving.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import tai.problem.solving.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Set to this in onCreate and null before then, so showToast must not run earlier.
     */
    protected BaseActivity context;

    protected boolean isImmersiveStatusBar() {
        return true;
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    private QMUITipDialog progressDialog;
    private QMUITipDialog tipDialog;

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    protected void onPreInit() {

    }

    /**
     * The delayed dismiss acts on whatever progressDialog holds once 1000 ms have passed: if this
     * is called at 0 ms and again at 500 ms, the first post closes the second dialog at 1000 ms.
     */
    protected void showProgressDialog(View view, String msg) {
        dismissProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        progressDialog = builder.create();
        progressDialog.show();
        view.postDelayed(this::dismissProgressDialog, 1000);
    }

    /**
     * The tip dialog stays until dismissTipDialog. A new call dismisses the earlier dialog before
     * replacing the reference.
     */
    protected void showTipDialog(String msg) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Hook for subclasses, run when a result with request code 1025 arrives.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that back_enter and back_exit replace the default closing
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {     // 从系统权限设置页面返回
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from isImmersiveStatusBar to take the setStatusBarLightMode branch.
        if (isImmersiveStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Runs before setContentView, so subclasses can act before the layout exists.
        onPreInit();
        setContentView(getLayoutResId());
        // Binding needs the content view to be set already, and initViews comes after it so that
        // bound fields are filled.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelled and set to null after super.onDestroy, so the activity holds no dialog
        // afterwards.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

}
