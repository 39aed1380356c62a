/*
 * Wallpaper tab that only inflates its layout and sets the title; the bound list gets no adapter
 * here, and the ad-finished hook does nothing.
 */
package tai.problem.solving.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdFragment;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸");
    }

    /**
     * Empty, so any ad step the base class runs here ends with no follow-up action.
     */
    @Override
    protected void onAdFinished() {

    }


}
