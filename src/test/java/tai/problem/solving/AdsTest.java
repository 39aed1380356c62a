/*
 * Robolectric tests of when the app's ads show. Each test starts from Host.reset, turns ads on
 * with fixed code ids and a 30-minute interval, and opens screens. It then runs the main looper so
 * posted ad work completes, and checks dialogs, banner children and started activities.
 */
package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.problem.solving.activty.ShuxueActivity;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.ads.DislikeDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // reset turns ads off, and the lines below turn them back on after it, so the order
        // matters.
        Host.reset();
        AdConfig.adFree = false;
        AdConfig.setInterstitialCodeId("956712003");
        AdConfig.setBannerCodeId("956712004");
        AdConfig.setFullScreenCodeId("956712002");
        // This is 30 minutes, or 1,800,000 ms; the tests set lastAdTime relative to this value.
        AdActivity.adIntervalMillis = 30 * 60 * 1000;
    }

    private static ShuxueActivity openScreen() {
        ShuxueActivity screen = Robolectric.buildActivity(ShuxueActivity.class).setup().get();
        // setup runs the lifecycle to resumed, and idling then runs whatever the screen posted,
        // such as showing its ads.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The interval limits both kinds of ad: they show once per interval, and not at all when
     * ad-free.
     */
    @Test
    public void interstitialAndBannersShowOncePerInterval() {
        AdConfig.adStyle = 1;
        ShuxueActivity screen = openScreen();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        ViewGroup banner = screen.findViewById(R.id.bannerView);
        ViewGroup banner2 = screen.findViewById(R.id.bannerView2);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, banner2.getChildCount());
        // Three seconds of looper time are enough for the interstitial to close by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(interstitial.isShowing());

        // When the screen is opened again within the interval, the latest dialog is still the
        // first one, so there is no new interstitial and the banner stays empty.
        ShuxueActivity again = openScreen();
        assertEquals(interstitial, ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.bannerView)).getChildCount());

        // A lastAdTime of 0 makes an ad due, yet adFree still wins: no dialog and no banner
        // appear.
        AdActivity.lastAdTime = 0;
        AdConfig.adFree = true;
        ShuxueActivity adFree = openScreen();
        assertEquals(interstitial, ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) adFree.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void bannerDislikeListsLeafWordsAndEmptiesTheBanner() {
        ShuxueActivity screen = openScreen();
        ViewGroup banner = screen.findViewById(R.id.bannerView);
        // Clicking the banner's ad view opens a DislikeDialog, which becomes the latest dialog.
        banner.getChildAt(0).performClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView words = dialog.findViewById(R.id.lv_dislike_custom);
        assertEquals(3, words.getAdapter().getCount());
        TextView first = (TextView) words.getAdapter().getView(0, null, words);
        assertEquals("内容重复", first.getText().toString());
        words.performItemClick(first, 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void homePromptPlaysTheVideoAdBeforeOpeningTheScreen() {
        AdConfig.adStyle = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With adStyle 2, the tap starts nothing at once and shows a prompt instead.
        assertNull(Host.tap(main, 0, R.id.qib1));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // After declining, no screen has been started even five seconds later.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Host.tap(main, 0, R.id.qib1));
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting shows the video dialog, and the screen starts only after that dialog has
        // closed, three seconds later.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.isShowing());
        assertEquals(ShuxueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void intervalAndStyleDecideWhichAdsShow() {
        // The ad is due in one minute: 30 minutes minus 60 s have passed, so nothing shows.
        AdActivity.lastAdTime = System.currentTimeMillis() - AdActivity.adIntervalMillis + 60000;
        ShuxueActivity early = openScreen();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) early.findViewById(R.id.bannerView)).getChildCount());

        // adStyle 0: when due, only the inline banner, no interstitial and no outer banner
        AdActivity.lastAdTime = System.currentTimeMillis() - AdActivity.adIntervalMillis;
        ShuxueActivity due = openScreen();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, ((ViewGroup) due.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) due.findViewById(R.id.bannerView2)).getChildCount());
    }

    @Test
    public void dislikeDialogFlattensNestedWordsDepthFirst() {
        // Tree: A holds B and D, B holds C, and E stands alone. Only words without options are
        // listed, depth first, so A and B drop out and the list is C, D, E.
        FilterWord reason = new FilterWord("A");
        FilterWord inner = new FilterWord("B");
        inner.addOption(new FilterWord("C"));
        reason.addOption(inner);
        reason.addOption(new FilterWord("D"));
        DislikeDialog dialog = new DislikeDialog(openScreen(), new DislikeInfo(Arrays.asList(reason, new FilterWord("E"))));
        dialog.show();
        ListView words = dialog.findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < words.getAdapter().getCount(); i++) {
            names.add(((FilterWord) words.getAdapter().getItem(i)).getName());
        }
        assertEquals(Arrays.asList("C", "D", "E"), names);
        // A DislikeInfo with a null word list gives an empty list rather than an error.
        DislikeDialog empty = new DislikeDialog(dialog.getContext(), new DislikeInfo(null));
        empty.show();
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv_dislike_custom)).getAdapter().getCount());
    }
}
