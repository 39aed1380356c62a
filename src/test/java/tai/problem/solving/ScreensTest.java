/*
 * Drives MainActivity's tabs and the screens they open, checking titles, database-backed lists,
 * cleaned article HTML, feedback validation, the bundled, served and cached policy pages, and the
 * stored personalised-ads choice. Host.tap taps a view on one pager page and returns the intent
 * that tap started; each test then builds the target activity from that intent. Pages that fill a
 * WebView with HTML data are read through loadedHtml, which waits via Host.until until data has
 * been loaded. Tests that depend on the network set Host's server up or down first, and their
 * order of steps matters where a cache is involved.
 */
package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.problem.solving.activty.AboutActivity;
import tai.problem.solving.activty.ArticleDetailActivity;
import tai.problem.solving.activty.FeedbackActivity;
import tai.problem.solving.activty.HuaxueActivity;
import tai.problem.solving.activty.PhysicalActivity;
import tai.problem.solving.activty.PrivacyActivity;
import tai.problem.solving.activty.ShuxueActivity;
import tai.problem.solving.ads.AdPrefs;
import tai.problem.solving.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Every screen read here has a QMUITopBarLayout under the given id; the cast fails if the id
     * points at another view type.
     */
    private static String title(android.app.Activity activity, int id) {
        return ((QMUITopBarLayout) activity.findViewById(id)).getTopBar().getTitle().toString();
    }

    private static String loadedHtml(WebView webView) {
        // The HTML arrives through loadDataWithBaseURL, possibly after background work, so the
        // wait comes first; reading before it would give null.
        Host.until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void mainTabsSwitchWithoutSwiping() {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        // The idle lets the pager move to the selected page before its current item is read.
        tabs.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Host.page returns the fragment at pager position 1.
        Fragment page = Host.page(main, 1);
        assertTrue(page instanceof Tab2Frament);
        assertEquals("小工具", ((QMUITopBarLayout) page.requireView().findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The pager refusing a down event (false) means a swipe cannot change pages;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void mathListShowsTheDatabaseRows() {
        Intent intent = Host.tap(main, 0, R.id.qib1);
        assertEquals(ShuxueActivity.class.getName(), intent.getComponent().getClassName());
        ShuxueActivity activity = Robolectric.buildActivity(ShuxueActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list1);
        // The idle runs pending layout work so the RecyclerView has child rows before the first
        // one is read.
        assertEquals(12, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("完全平方公式", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Only part of the formula text is checked, and in it the exponents appear as plain digits
        // ("a2").
        assertTrue(((TextView) row.findViewById(R.id.title2)).getText().toString().contains("a2 + 2ab + b2"));
        // The row's image is hidden but still takes its space, since INVISIBLE differs from GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void physicsItemOpensItsCleanedArticle() {
        Intent intent = Host.tap(main, 0, R.id.qib2);
        PhysicalActivity list = Robolectric.buildActivity(PhysicalActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.list1);
        assertEquals(5, recycler.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        recycler.getChildAt(1).performClick();
        // The article intent is read from the list activity that the tapped row belongs to.
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        assertEquals("功和能公式", title(detail, R.id.topbar));
        String html = loadedHtml(detail.findViewById(R.id.webView));
        // Either word passes, so this only proves the article body reached the page.
        assertTrue(html.contains("动能定理") || html.contains("动能"));
        // The remaining checks describe the cleaning: a width="100%" attribute is present, while
        // inline style attributes, links and "reply-read" markup are gone.
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("style="));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
    }

    @Test
    public void chemistryPageIsCleanedTheSameWay() {
        Intent intent = Host.tap(main, 0, R.id.qib3);
        HuaxueActivity activity = Robolectric.buildActivity(HuaxueActivity.class, intent).setup().get();
        assertEquals("化学公式大全", title(activity, R.id.topbar));
        String html = loadedHtml(activity.findViewById(R.id.webView));
        assertTrue(html.contains("物质的量"));
        assertTrue(html.contains("width=\"100%\""));
        // Same cleaning checks as the physics article, except that style attributes are not
        // checked here.
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        Intent intent = Host.tap(main, 2, R.id.feedback);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // With the box empty, submit only warns ("未输入内容", nothing entered) and the activity stays
        // open.
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.etContent)).setText("计算器很好用");
        // Non-empty text is accepted at once: the success toast and the finish happen without
        // idling the looper.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userAgreementLoadsTheBundledPage() {
        Intent intent = Host.tap(main, 2, R.id.policy);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("用户协议", title(activity, R.id.topbar));
        // The agreement is loaded from the app's assets with loadUrl, not as HTML data, so
        // getLastLoadedUrl holds it.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void privacyPolicyComesFromTheServerOrTheBundledPage() throws Exception {
        // With the server down the policy falls back to the bundled asset, which may load later,
        // hence the wait for a url.
        Host.serverDown();
        Intent intent = Host.tap(main, 2, R.id.layoutPrivacy);
        PrivacyActivity offline = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("隐私政策", title(offline, R.id.topbar));
        WebView webView = offline.findViewById(R.id.webView);
        Host.until(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        // The same intent is reused with the server up, and the served policy now arrives as HTML
        // data instead of an asset url.
        Host.serverUp();
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        String html = loadedHtml(activity.findViewById(R.id.webView));
        assertTrue(html.contains("<p>本应用不收集您的个人信息。"));
    }

    @Test
    public void servedPolicyIsCachedForOfflineUse() throws Exception {
        // Order matters: the online visit has to come first so there is a copy to keep.
        Host.serverUp();
        Intent intent = Host.tap(main, 2, R.id.layoutPrivacy);
        PrivacyActivity online = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertTrue(loadedHtml(online.findViewById(R.id.webView)).contains("本应用不收集您的个人信息。"));
        Host.serverDown();
        PrivacyActivity offline = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // loadedHtml reads loadDataWithBaseURL data, which the bundled-asset fallback (a loadUrl)
        // never supplies, so passing offline means the kept copy was shown.
        assertTrue(loadedHtml(offline.findViewById(R.id.webView)).contains("本应用不收集您的个人信息。"));
    }

    @Test
    public void personalisedAdsSwitchTogglesTheStoredChoice() {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        // Tab 2 was just selected; the idle lets the pager create that page so its view can be
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView notice = (ImageView) Host.page(main, 2).requireView().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // In a fresh test the stored choice starts open.
        assertTrue(AdPrefs.isAdNoticeOpen());
        // Each tap flips the stored choice and swaps the icon; turning it off also shows
        // "个性化推荐已关闭" (personalised recommendations off).
        notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdPrefs.isAdNoticeOpen());
        // getCreatedFromResId names the mipmap resource the drawable was made from.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        notice.performClick();
        assertTrue(AdPrefs.isAdNoticeOpen());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsVersionAndCloses() {
        // Built without an intent, since this screen works without extras.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(activity, R.id.topbar));
        assertEquals("V1.1", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // The close button sits in the top bar's right slot; assertNotNull fails clearly instead
        // of a NullPointerException on the click.
        View close = activity.findViewById(R.id.topbar_right_btn);
        assertNotNull(close);
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
