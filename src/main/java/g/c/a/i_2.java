/*
 * Helpers for a request: a copies names into a list that can be changed in place, c finds the
 * Activity under a context, and s tells whether everything asked for is already granted.
 */
package g.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {

    /**
     * A modifiable list of the names.
     */
    static List<String> a(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * The Activity behind a context, or null.
     */
    static Activity c(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Walks down the chain of wrapped contexts; a context that is neither an Activity nor
            // a wrapper ends the walk with null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /**
     * True when every permission in the list is granted.
     */
    static boolean s(Context context, List<String> list) {
        // An empty list counts as all granted.
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
