/*
 * Base for QMUI fragments. Each time a view is made, onCreateView inflates the subclass layout,
 * binds ButterKnife to it and calls initViews, while lazyInit runs only on the first
 * onViewCreated. showTipDialog gives a one-second info dialog, request code 1025 reaches
 * onSystemPermissionBack, and onDestroy unregisters EventBus and cancels the dialogs.
 */
package tai.problem.solving.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * Refreshed from getActivity on every onCreateView.
     */
    protected FragmentActivity activity;
    /**
     * Makes lazyInit run only once per fragment instance, on the first onViewCreated call.
     */
    private boolean firstShow = true;


    protected abstract int getLayoutResId();


    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // Inflated with no parent, so the root view's layout_ attributes are not applied against a
        // container.
        View view = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, view);
        // Unlike lazyInit, initViews runs again whenever the view is recreated.
        initViews();
        return view;
    }

    protected void initViews() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstShow) {
            lazyInit();
            firstShow = false;
        }
    }

    protected void lazyInit() {

    }

    /**
     * The dialog is kept in loadingDialog, so it is dismissed 1000 ms later by
     * dismissLoadingDialog and cancelled in onDestroy. One still showing is dismissed first.
     */
    protected void showTipDialog(View view, String msg) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);

        builder.setTipWord(msg);

        loadingDialog = builder.create();
        loadingDialog.show();

        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    /**
     * Subclass hook for request code 1025, which onActivityResult routes here.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {     // 从系统权限设置页面返回
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Subclasses that registered with EventBus are unregistered here, so they need not do it
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
