/*
 * Three hooks of one permission request, each given the activity, listener and list; the c
 * fragment calls c and a once the system answers.
 */
package g.c.a;

import android.app.Activity;

import java.util.List;

/**
 * Interceptor of permission requests: b starts one, c reports grants, a reports denials.
 */
public interface b {
    void a(Activity activity, d_2 permissionListener, List list, boolean never);

    void b(Activity activity, d_2 permissionListener, List list);

    void c(Activity activity, d_2 permissionListener, List list, boolean all);
}
