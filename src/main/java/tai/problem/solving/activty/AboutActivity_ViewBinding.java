package tai.problem.solving.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Fills topBar and version from views in source, matched by id.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar=c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version=c.c(source, R.id.version, "field 'version'", TextView.class);
    }
}
