/*
 * Tools tab: a button click records an index, showAdThenRun runs the base class's ad step, and
 * onAdFinished turns the index into one of three tool activities. The index must be set before the
 * ad step, because the callback reads only the field.
 */
package tai.problem.solving.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.activty.AngleActivity;
import tai.problem.solving.activty.JsqActivity;
import tai.problem.solving.activty.Ruler1Activity;
import tai.problem.solving.ads.AdFragment;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("小工具");
    }
    /**
     * Starts at -1, so onAdFinished does nothing until a button is pressed; it is never reset, so
     * it keeps the last pick.
     */
    private int selectedIndex = -1;

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.qib1) {
            selectedIndex = 0;
        } else if (i == R.id.qib2) {
            selectedIndex = 1;
        } else if (i == R.id.qib3) {
            selectedIndex = 2;
        } else {
            return;
        }
        // Reached only for the three known ids, so an unexpected view never starts the ad step.
        showAdThenRun();
    }


    @Override
    protected void onAdFinished() {
        Intent intent;
        switch (selectedIndex) {
        case 0:
            intent = new Intent(activity, JsqActivity.class);
            break;
        case 1:
            intent = new Intent(activity, AngleActivity.class);
            break;
        case 2:
            intent = new Intent(activity, Ruler1Activity.class);
            break;
        // Covers the initial -1, so the callback returns without starting an activity.
        default:
            return;
        }
        startActivity(intent);
    }


}
