/*
 * Assigns FeedbackActivity's top bar and text field, and wires the submit button to onViewClick.
 * All three views are required, so a missing id fails at bind time.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar=Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent=Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        View view;
        // Fetched as a plain View, because only its click listener is needed.
        view=Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // is handled, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
