package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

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

    @Test
    public void startReachesMainWithServedConfig() throws Exception {
        Host.serverUp();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent launcher = Host.nextStarted(start);
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        LauncherActivity launcherActivity = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = Host.nextStarted(launcherActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        System.out.println("screens: StartActivity -> LauncherActivity -> MainActivity");

        assertEquals("5262190", AdConfig.getChannel());
        assertEquals("887631001", AdConfig.getFeedCodeId());
        assertEquals("956712002", AdConfig.getFullScreenCodeId());
        assertEquals(1, AdConfig.adStyle);
        assertEquals(30 * 60 * 1000, AdActivity.adIntervalMillis);
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertTrue(mainActivity.findViewById(R.id.pager).isShown());
    }
}
