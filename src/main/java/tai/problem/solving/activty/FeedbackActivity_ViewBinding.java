package tai.problem.solving.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        // Fills the fields by id, then sends btnSubmit clicks to onViewClick.
        target.topBar=c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent=c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        View view;
        // The button's click is routed to onViewClick on the target passed in.
        view=c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
