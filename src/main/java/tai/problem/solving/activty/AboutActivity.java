/*
 * About screen showing a title, a fixed version label and a top-bar button that closes the screen.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    /**
     * Closing the activity returns to the previous screen.
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The right-side button uses the back icon and finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> onBackClick(v));

        // The version text is a literal here and is not read from package info.
        version.setText("V1.1");

    }
}
