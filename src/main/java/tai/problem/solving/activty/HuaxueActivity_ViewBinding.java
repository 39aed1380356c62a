/*
 * Assigns HuaxueActivity's web view and top bar from the layout by id. Both are required, so a
 * missing or mistyped view fails when binding.
 */
package tai.problem.solving.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.view.ProgressWebView;

public class HuaxueActivity_ViewBinding implements Unbinder {
    public HuaxueActivity_ViewBinding(HuaxueActivity target, View source) {
        target.webView=Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.topbar=Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {

    }
}
