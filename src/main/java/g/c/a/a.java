/*
 * Static handlers matching the interceptor b's methods, with the interceptor passed first: a
 * matches b.c and forwards grants, b matches b.a and forwards denials, and c matches b.b and
 * starts a request by adding a c fragment. When the listener is null, a and b do nothing.
 */
package g.c.a;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Default behaviour of the interceptor b.
 */
public final class a {

    /**
     * Reports granted permissions to the listener, when there is one.
     */
    static void a(b interceptor, Activity activity, d_2 permissionListener, List list, boolean all) {
        if (permissionListener != null) {
            permissionListener.a(list, all);
        }
    }

    /**
     * Reports denied permissions to the listener, when there is one.
     */
    static void b(b interceptor, Activity activity, d_2 permissionListener, List list, boolean never) {
        if (permissionListener != null) {
            permissionListener.b(list, never);
        }
    }

    /**
     * Starts the request through a headless fragment added to the activity.
     */
    static void c(b interceptor, Activity activity, d_2 permissionListener, List list) {
        c fragment = new c();
        // This must run before the commit, because the fragment's onCreate asks for permissions
        // only when this list is present.
        fragment.set(interceptor, permissionListener, list);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, c.class.getName()).commitAllowingStateLoss();
    }
}
