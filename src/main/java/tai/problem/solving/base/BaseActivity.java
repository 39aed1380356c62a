package tai.problem.solving.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import g.d.a.o.l_2;

import org.greenrobot.eventbus.EventBus;

import tai.problem.solving.R;

public abstract class BaseActivity extends b {
    /**
     * Set in onCreate. showToast called before that gets a null context.
     */
    protected BaseActivity context;

    protected boolean isImmersiveStatusBar() {
        return true;
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    private e_2 progressDialog;
    private e_2 tipDialog;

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

    protected void showProgressDialog(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(3);
        builder.g(msg);
        progressDialog = builder.a();
        progressDialog.show();
        // Dismissed 1000 ms later through the view's handler. Nothing happens if the dialog is
        // already gone.
        view.postDelayed(this::dismissProgressDialog, 1000);
    }

    /**
     * The tip dialog stays until dismissTipDialog. A new call replaces the reference without
     * dismissing the earlier dialog.
     */
    protected void showTipDialog(String msg) {
        tipDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(msg);
        tipDialog = builder.a();
        tipDialog.show();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation must be set right after finish to apply to this transition.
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
        // Subclasses return false from isImmersiveStatusBar to take the l_2.l branch.
        if (isImmersiveStatusBar()) {
            l_2.m(this);
        } else {
            l_2.l(this);
        }
        context = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreInit runs before setContentView, so views are not available there. Binding happens
        // after the layout is set and before initViews.
        onPreInit();
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so a subscribed subclass receives no events after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
