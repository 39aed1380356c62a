/*
 * Feedback form with a back button and a submit button. Submitting checks only that the trimmed
 * text is not empty, shows a toast and closes the screen on success.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;

/**
 * 问题反馈
 */
public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // The left back button finishes the activity.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The binding wires only btnSubmit to this method; the id check keeps other callers out.
        if (view.getId() == R.id.btnSubmit) {
            // Trimming makes input of only spaces count as empty, which keeps the screen open.
            if (etContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
