/*
 * Static checks run before a request. a and c return false for an unusable activity or an empty
 * list, b, d, e and f throw IllegalStateException for a request the app cannot make, and g removes
 * repeated names in place.
 */
package g.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Checks on a request. The debug-only ones (b, d, e, f) throw IllegalStateException.
 */
public final class f_2 {

    /**
     * False when the activity is null, finishing or destroyed.
     */
    static boolean a(Activity activity, boolean debug) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A name outside android.permission.* is refused.
     */
    static void b(List<String> list) {
        for (String permission : list) {
            // Only the prefix is checked, so any name starting with android.permission. passes.
            if (!permission.startsWith("android.permission.")) {
                throw new IllegalStateException(permission + " is not an android.permission");
            }
        }
    }

    /**
     * False when the list is null or empty.
     */
    static boolean c(List<String> list, boolean debug) {
        return list != null && !list.isEmpty();
    }

    /**
     * Every permission asked for must be declared in the manifest.
     */
    static void d(Context context, List<String> list) {
        List<String> declared = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // names; the field stays null when there are none, hence the check below.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared.addAll(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package becomes the same IllegalStateException as the
            // other checks.
            throw new IllegalStateException(e);
        }
        for (String permission : list) {
            if (!declared.contains(permission)) {
                throw new IllegalStateException(permission + " is not declared in the manifest");
            }
        }
    }

    /**
     * With the flag off, storage permissions are refused on target SDK 29 or later.
     */
    static void e(Context context, List<String> list, boolean flag) {
        // Returns early when the flag is on or the target SDK is 28 or lower; for example, target
        // 30 with the flag off throws on either external-storage permission.
        if (flag || context.getApplicationInfo().targetSdkVersion < 29) {
            return;
        }
        for (String permission : list) {
            if (permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                throw new IllegalStateException(permission + " needs scoped storage to be handled on target SDK 29+");
            }
        }
    }

    /**
     * Runtime permissions need target SDK 23 or later.
     */
    static void f(Context context, List<String> list) {
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            throw new IllegalStateException("target SDK is below 23");
        }
    }

    /**
     * Drops repeated names, keeping the first of each, in the same list.
     */
    static void g(List<String> list) {
        // A LinkedHashSet keeps first-seen order, so [CAMERA, CALL_PHONE, CAMERA] becomes [CAMERA,
        // CALL_PHONE]. The list is changed in place, so it must be modifiable, as the one from
        // i_2.a is.
        List<String> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }
}
