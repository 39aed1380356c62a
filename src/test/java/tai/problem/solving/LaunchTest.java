/*
 * Runs the app's start-up chain under Robolectric, from StartActivity to LauncherActivity to
 * MainActivity, and checks how the ad configuration the launcher receives ends up in the static
 * AdConfig and AdActivity fields. Robolectric records an activity's started intent without
 * starting it, so launch() builds each next screen from the intent the previous one started. Each
 * test first tells Host whether the config server answers. AdConfig and Host are reset before
 * every test because that state is static and outlives a single test.
 */
package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.problem.solving.activty.LauncherActivity;
import tai.problem.solving.activty.StartActivity;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Host.reset() and the AdConfig lines below run before each test because this state is
        // static and would otherwise carry over from the previous test.
        Host.reset();
        // a first start: no channel or code ids known yet
        AdConfig.adFree = false;
        AdConfig.setChannel("1");
        AdConfig.setFeedCodeId("");
    }

    /** Starts the app from its launcher screen and returns the MainActivity it reaches. */
    private static MainActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With the feed id left empty by setUp, StartActivity is expected to start
        // LauncherActivity during setup() itself, without the timed splash the last test waits
        // out; the class check fails the test if the chain goes anywhere else.
        Intent launcher = Host.nextStarted(start);
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // Building from the recorded intent keeps whatever extras the previous screen put on it.
        LauncherActivity launcherActivity = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = Host.nextStarted(launcherActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        System.out.println("screens: " + start.getClass().getSimpleName() + " -> "
                + launcherActivity.getClass().getSimpleName() + " -> " + mainActivity.getClass().getSimpleName());
        return mainActivity;
    }

    @Test
    public void startReachesMainWithServedConfig() throws Exception {
        Host.serverUp();
        MainActivity mainActivity = launch();
        // These replace channel "1" and the empty feed id from setUp, so they show the served
        // configuration was applied.
        assertEquals("5262190", AdConfig.getChannel());
        assertEquals("887631001", AdConfig.getFeedCodeId());
        assertEquals("956712002", AdConfig.getFullScreenCodeId());
        assertEquals(1, AdConfig.adStyle);
        // 30 * 60 * 1000 = 1,800,000 ms, a thirty-minute gap between full-screen ads.
        assertEquals(30 * 60 * 1000, AdActivity.adIntervalMillis);
        assertFalse(AdConfig.adFree);
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        assertEquals("小工具", tabs.getTab(1).getText().toString());
        assertEquals("我的", tabs.getTab(2).getText().toString());
        assertTrue(mainActivity.findViewById(R.id.pager).isShown());
    }

    @Test
    public void unreachableServerTurnsAdsOffAndStillOpensMain() {
        Host.serverDown();
        launch();
        // When the server cannot be reached, ads are switched off, and the feed id keeps setUp's
        // empty value because nothing replaced it.
        assertTrue(AdConfig.adFree);
        assertEquals("", AdConfig.getFeedCodeId());
    }

    /** The channel entry's rules, for this build's channel "vivo". */
    @Test
    public void channelConfigRulesSetAdFreeStyleAndInterval() throws Exception {
        File entries = File.createTempFile("entries", ".properties");
        Files.write(entries.toPath(), String.join("\n",
                "config.off={\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"vivo\":\"1.1\",\"baidu\":\"5\"}}",
                "config.closed={\"code\":200,\"closeAd\":1,\"vacation\":3,\"obj\":{\"status\":\"1\",\"vivo\":\"1.0\",\"meizu\":\"2\",\"baidu\":\"x\"}}",
                "config.unset={\"code\":200,\"closeAd\":-1,\"vacation\":3,\"obj\":{\"status\":\"0\",\"vivo\":\"1.0\",\"meizu\":\"2\"}}",
                "config.failed={\"code\":500,\"closeAd\":1,\"vacation\":2,\"obj\":{\"vivo\":\"1.0\"}}").getBytes(StandardCharsets.UTF_8));
        Host.serverUp(entries.getPath());
        AdConfig.setFeedCodeId("887631001");

        // The three arrays line up by index with the entries above, e.g. "unset" (closeAd -1,
        // vacation 3) expects adFree false and adStyle 2, while "failed" (code 500) expects adFree
        // true and adStyle 0.
        String[] channels = {"off", "closed", "unset", "failed"};
        boolean[] adFree = {true, true, false, true};
        int[] adStyle = {0, 2, 2, 0};
        // adIntervalMillis is never reset inside the loop: "off" runs first and is the only entry
        // with a numeric "baidu" value, and every later entry must keep the resulting 300,000 ms,
        // so reordering the channels would break the interval check.
        for (int i = 0; i < channels.length; i++) {
            AdConfig.setChannel(channels[i]);
            // adFree starts opposite to the expected value and adStyle at 0 each round, so a
            // passing assertion proves this round's launch wrote them rather than an earlier
            // round.
            AdConfig.adFree = !adFree[i];
            AdConfig.adStyle = 0;
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Host.nextStarted(launcher);
            // The channel name is the assertion message, so a failure names the entry that broke.
            assertEquals(channels[i], adFree[i], AdConfig.adFree);
            assertEquals(channels[i], adStyle[i], AdConfig.adStyle);
            // "5" minutes, which "x" leaves as it was
            assertEquals(channels[i], 5 * 60 * 1000, AdActivity.adIntervalMillis);
        }
    }

    @Test
    public void knownFeedIdShowsTheSplashOnTheStartScreen() {
        // Unlike setUp's empty id, a known feed id makes the start screen stay and show its splash
        // instead of moving on.
        AdConfig.setFeedCodeId("887631001");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = start.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertFalse(start.isFinishing());
        // Robolectric's main looper is paused, so idleFor advances its clock by three seconds and
        // runs what fell due; the start screen is finishing only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
    }
}
