/*
 * Home tab: each of three image buttons stores its own index in selectedIndex and then asks the
 * base class's showAdThenRun to continue. When the base class later calls onAdFinished, that
 * stored index picks which of three subject activities to open. The order matters, because
 * onAdFinished reads whatever index the latest click left behind.
 */
package tai.problem.solving.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.activty.HuaxueActivity;
import tai.problem.solving.activty.PhysicalActivity;
import tai.problem.solving.activty.ShuxueActivity;
import tai.problem.solving.ads.AdFragment;

public class HomeFrament extends AdFragment {

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
    }
    /**
     * -1 means no button has been picked yet; it is not cleared after a launch, so it keeps the
     * last pick.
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
            // Any other id keeps the previous index and skips the ad step entirely.
            return;
        }
        // The activity is not started here; it starts only when onAdFinished is called back.
        showAdThenRun();
    }


    @Override
    protected void onAdFinished() {
        Intent intent;
        switch (selectedIndex) {
        case 0:
            intent = new Intent(activity, ShuxueActivity.class);
            break;
        case 1:
            intent = new Intent(activity, PhysicalActivity.class);
            break;
        case 2:
            intent = new Intent(activity, HuaxueActivity.class);
            break;
        // Reached while the index is still -1, so no activity opens until a button has been
        // clicked.
        default:
            return;
        }
        startActivity(intent);
    }


}
