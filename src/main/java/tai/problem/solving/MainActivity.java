package tai.problem.solving;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.ads.AdManager;
import tai.problem.solving.base.BaseFragment;
import tai.problem.solving.fragment.HomeFrament;
import tai.problem.solving.fragment.SettingFragment;
import tai.problem.solving.fragment.Tab2Frament;

/**
 * Main screen with a bottom tab segment driving a three-page ViewPager, plus an ad banner area.
 * initViews builds the tabs, then attaches the fragments, then handles ads. The pager is bound
 * without adapter titles, so tab i shows fragments.get(i): home, tools and settings in that order.
 * Paging only happens by tapping tabs, because swiping is turned off.
 */
public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments, in the same order as the tabs added in initTabs.
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<Integer, Fragment> fragHashMap = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Applies the fade animations to the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added before the pager is bound, so setupWithViewPager keeps them.
        initTabs();
        initFragments();
        initBanner();
    }

    /**
     * Fixed-size adapter over the fragment list; a position maps straight to the list index.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Three pages for the list built in initFragments.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * 初始化内容视图，关联ViewPager
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Turns off swipe paging, so pages change only through tab taps.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of making tabs from adapter page
        // titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * 初始化底部菜单栏
     */
    private void initTabs() {//Tab 添加
        // One builder is reused for all three tabs. Settings made before the first build carry
        // over, and only the icons and label are changed before each build(this) call.
        QMUITabBuilder tab = tabSegment.tabBuilder();
        tab.setTypeface(null, Typeface.DEFAULT_BOLD);
        tab.setSelectedIconScale(1f);
        // The same 13sp size, converted to pixels, is used for normal and selected text, so the
        // label does not resize on selection.
        tab.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tab.setDynamicChangeIconColor(false);
        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));//tab1_nor
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));//tab1_sel
        tab.setText("首页");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tab1 = tab.build(this);

        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));//tab2_nor
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));//tab2_sel
        tab.setText("小工具");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tab2 = tab.build(this);

        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));//tab3_nor
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));//tab3_sel
        tab.setText("我的");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tab3 = tab.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Refreshes the segment after all three tabs are added.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // Ad-free builds skip both the video preload and the banner.
        if (!AdConfig.adFree) {
            // Only ad style 2 gets a full-screen video ad loaded. The manager is handed this
            // activity first.
            if (AdConfig.adStyle == 2) {
                AdManager manager= AdManager.getInstance();
                manager.setActivity(this);
                manager.loadFullVideoAd(false);
            }
            // The banner is requested in both style cases, with the second container passed
            // alongside the bound one.
            showAdsIfDue(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
        }
    }

}
