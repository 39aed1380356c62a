/*
 * Application subclass that keeps a static reference to itself and starts the app's libraries in
 * order. MultiDex is installed while the base context is attached; onCreate then sets the
 * permission flag, database library, swipe-back manager, networking, analytics pre-init and the
 * bundled database.
 */
package tai.problem.solving;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

import tai.problem.solving.ads.AdConfig;
import tai.problem.solving.util.DatabaseHelper;
import tai.problem.solving.util.NetworkInitializer;

public class App extends Application {

    private static App instance;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded by the
        // initialization that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the initializers below can reach the instance through getInstance.
        instance = this;
        j_2.g(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.initNetwork(this);
        // The channel name comes from a string resource, and the app id comes from AdConfig.
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
        new DatabaseHelper().openDatabase();
    }

}
