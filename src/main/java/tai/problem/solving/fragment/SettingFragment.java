/*
 * Settings tab: sets the title and shows a recommendation toggle icon that matches the flag stored
 * in AdPrefs. Clicks on four views go to viewClick, which opens the feedback screen or one of two
 * privacy pages, or flips the toggle. The toggle reads AdPrefs on every tap instead of caching the
 * state, so the icon and the stored flag stay in step.
 */
package tai.problem.solving.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;
import tai.problem.solving.activty.FeedbackActivity;
import tai.problem.solving.activty.PrivacyActivity;
import tai.problem.solving.ads.AdFragment;
import tai.problem.solving.ads.AdPrefs;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;//通知


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        // The icon comes from the stored flag, so it is correct again each time the view is
        // rebuilt.
        qib_user_notice.setImageResource(AdPrefs.isAdNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle shows only when the channel string resource equals this literal; otherwise it
        // is GONE and takes no space, though its click binding still exists.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
        case R.id.feedback:
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
            break;
        case R.id.policy:
            // The policy row passes 1 and the privacy row passes 0, and PrivacyActivity uses this
            // value to choose which page to show.
            PrivacyActivity.start(getContext(), 1);
            break;
        case R.id.layoutPrivacy:
            PrivacyActivity.start(getContext(), 0);
            break;
        case R.id.qib_user_notice: {
            String tip;
            // Flips the flag: each branch sets the icon, writes the opposite value back and picks
            // the matching toast text, so one tap from open leaves it closed and the next tap
            // reopens it.
            if (AdPrefs.isAdNoticeOpen()) {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                AdPrefs.setAdNoticeOpen(false);
                tip = "个性化推荐已关闭";
            } else {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                AdPrefs.setAdNoticeOpen(true);
                tip = "个性化推荐已开启";
            }
            Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
        }
        break;
        }
    }
}
