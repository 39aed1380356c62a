/*
 * Shared test support. serverUp and serverDown run a ConfigServer on the port named by the
 * api.baseUrl system property, and reset clears statics that leak between tests. until and
 * nextStarted wait on real time while moving the main looper's clock, and the find and tap helpers
 * locate views by text or id in dialogs and in the main screen's pages.
 */
package tai.problem.solving;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.ads.AdManager;

/**
 * Test host: the config server stand-in on the port of api.baseUrl, and waits that run the main
 * looper while the app's background work finishes.
 */
public final class Host {
    private static HttpServer server;

    public static void serverUp() throws Exception {
        serverUp("stubs/configserver/entries.properties");
    }

    public static void serverUp(String entries) throws Exception {
        // Stops any server left running first, so the port is free for the new one.
        serverDown();
        // api.baseUrl must include an explicit port; without one, getPort returns -1.
        int port = URI.create(System.getProperty("api.baseUrl")).getPort();
        server = ConfigServer.start(port, new File(entries));
    }

    /**
     * The app's statics outlive a test in Robolectric's sandbox: start each test ad-free, with a new
     * EventBus that no earlier test's screens are registered on.
     */
    public static void reset() {
        // With the default instance null, the next EventBus.getDefault builds a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Re-enables the debounced click listener, so a debounce left over from an earlier test
        // cannot swallow this test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Clears AdManager's static instance field so that nothing from an earlier test's ad setup
        // carries over.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        AdConfig.adFree = true;
        AdConfig.adStyle = 0;
        AdActivity.lastAdTime = 0;
        AdActivity.adPromptEnabled = true;
        AdActivity.pendingAdClass = null;
    }

    public static void serverDown() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds (15 s at most). */
    public static void until(BooleanSupplier condition) {
        // The deadline is on the wall clock, while each pass moves the looper's clock by 100 ms;
        // the 10 ms sleep lets background threads progress between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view under root showing exactly that text, or null. */
    public static View findText(View root, String text) {
        // The whole text must match exactly; children are searched depth first in order, so the
        // first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing that text in the latest dialog, or null. */
    public static View inDialog(String text) {
        return findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the view showing that text in the latest dialog. */
    public static void tapInDialog(String text) {
        inDialog(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the main screen's page for that tab and returns the screen it starts. */
    public static Intent tap(MainActivity main, int tab, int id) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws when the page has no view yet, hence the idle after selecting the
        // tab.
        page(main, tab).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent, so a second call sees the next intent or
        // null.
        return shadowOf(main).getNextStartedActivity();
    }

    public static Fragment page(MainActivity main, int tab) {
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, and this
        // line rebuilds that tag.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent in place for the get below, which removes it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
