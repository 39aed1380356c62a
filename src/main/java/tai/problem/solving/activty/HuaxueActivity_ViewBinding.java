package tai.problem.solving.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.view.ProgressWebView;

public class HuaxueActivity_ViewBinding implements Unbinder {
    public HuaxueActivity_ViewBinding(HuaxueActivity target, View source) {
        // Fills webView and topbar from views in source, matched by id.
        target.webView=c.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.topbar=c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
