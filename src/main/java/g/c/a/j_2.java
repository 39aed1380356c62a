/*
 * Builds and runs a permission request. A caller gets an instance from k(context), adds names with
 * d or e, and ends with f(listener). f first runs the f_2 checks, with extra steps only in
 * debuggable apps. It then either reports success to the listener at once or passes the request to
 * the shared handler from a(). The static fields are process-wide state: the handler instance, the
 * cached debuggable flag and a flag set through g.
 */
package g.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.List;

public final class j_2 {
    /**
     * Shared handler, created on the first call to a() and reused after that.
     */
    private static b c;
    /**
     * Cached debuggable result; null until b(Context) first runs.
     */
    private static Boolean d;
    /**
     * Set only by g and read by c(); App sets it to true at startup.
     */
    private static boolean e;
    private final Context a_4;
    /**
     * Accumulated permission names; null until the first d call.
     */
    private List<String> b;

    private j_2(Context context) {
        this.a_4 = context;
    }

    /**
     * Lazily builds an anonymous b. Each of its three methods forwards its arguments, plus the
     * handler itself, to a static method on a.
     */
    static b a() {
        if (c == null) {
            c = new b() {
                @Override
                public void a(Activity activity, d_2 permissionListener, List list, boolean flag) {
                    a.b(this, activity, permissionListener, list, flag);
                }

                @Override
                public void b(Activity activity, d_2 permissionListener, List list) {
                    a.c(this, activity, permissionListener, list);
                }

                @Override
                public void c(Activity activity, d_2 permissionListener, List list, boolean flag) {
                    a.a(this, activity, permissionListener, list, flag);
                }
            };
        }
        return c;
    }

    /**
     * The first context checked decides the answer for the rest of the process.
     */
    private static boolean b(Context context) {
        if (d == null) {
            // Masks the application flags with FLAG_DEBUGGABLE, so the result is true only when
            // that bit is set.
            d = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return d;
    }

    private static boolean c() {
        return e;
    }

    /**
     * Stores the flag that f hands to f_2.e in debuggable apps.
     */
    public static void g(boolean force) {
        e = force;
    }

    /**
     * Same as i with a null list.
     */
    public static void h(Activity activity) {
        i(activity, null);
    }

    /**
     * Uses 1025 as the default request code.
     */
    public static void i(Activity activity, List<String> list) {
        j(activity, list, 1025);
    }

    /**
     * Starts the activity for the intent that h_2.g builds, so the result comes back to the
     * caller's onActivityResult with requestCode.
     */
    public static void j(Activity activity, List<String> list, int requestCode) {
        activity.startActivityForResult(h_2.g(activity, list), requestCode);
    }

    /**
     * Entry point of the builder chain; each call returns a fresh instance with no permissions.
     */
    public static j_2 k(Context context) {
        return new j_2(context);
    }

    /**
     * The first list is stored by reference and later lists are appended into it. For example,
     * d([A]) then d([B]) leaves the first list holding [A, B].
     */
    public j_2 d(List<String> list) {
        if (this.b == null) {
            this.b = list;
        } else {
            this.b.addAll(list);
        }
        return this;
    }

    /**
     * Converts the varargs through i_2.a, then goes through the same accumulation as d.
     */
    public j_2 e(String... permissions) {
        d(i_2.a(permissions));
        return this;
    }

    /**
     * Does nothing when the context is null or either f_2 check fails. The listener is never told
     * about those cases.
     */
    public void f(d_2 permissionListener) {
        if (this.a_4 != null) {
            boolean isDebuggable = b(this.a_4);
            // The Activity comes from i_2.c and is used for the f_2 check and for the handler.
            Activity activity = i_2.c(this.a_4);
            if (f_2.a(activity, isDebuggable) && f_2.c(this.b, isDebuggable)) {
                if (isDebuggable) {
                    f_2.e(this.a_4, this.b, c());
                    f_2.b(this.b);
                    f_2.f(this.a_4, this.b);
                }
                // This step runs in every build; the steps around it run only when debuggable.
                f_2.g(this.b);
                if (isDebuggable) {
                    f_2.d(this.a_4, this.b);
                }
                // When i_2.s reports true, the listener gets the full list with true and no
                // request is made. Otherwise the shared handler receives the Activity, listener
                // and list.
                if (i_2.s(this.a_4, this.b)) {
                    if (permissionListener != null) {
                        permissionListener.a(this.b, true);
                    }
                } else {
                    a().b(activity, permissionListener, this.b);
                }
            }
        }
    }
}
