package tai.problem.solving;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/**
 * Test host: the config server stand-in on the port of api.baseUrl, and waits that run the main
 * looper while the app's background work finishes.
 */
public final class Host {
    private static HttpServer server;

    public static void serverUp() throws Exception {
        if (server == null) {
            int port = URI.create(System.getProperty("api.baseUrl")).getPort();
            server = ConfigServer.start(port, new File("stubs/configserver/entries.properties"));
        }
    }

    public static void serverDown() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds (15 s at most). */
    public static void until(BooleanSupplier condition) {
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

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
