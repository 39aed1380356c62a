/*
 * Builds the intent for this app's details page in the system settings; its Uri is package:
 * followed by this app's package name.
 */
package g.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class h_2 {

    /**
     * The intent for this app's details page in the system settings, where permissions are granted.
     */
    static Intent g(Context context, List<String> list) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
