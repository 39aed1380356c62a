/*
 * Headless fragment carrying one permission request. set stores the interceptor, listener and
 * names before the fragment is added, and onCreate asks the system for them. The system's answer
 * is split into granted and denied names, which go back through the interceptor's c and a hooks.
 */
package g.c.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks for the permissions once it is added, reports the result to the
 * interceptor and removes itself.
 */
public final class c extends Fragment {
    private b interceptor;
    private d_2 permissionListener;
    private List<String> permissions;

    /**
     * This must be called before the fragment is added, since onCreate reads the list.
     */
    void set(b interceptor, d_2 permissionListener, List<String> permissions) {
        this.interceptor = interceptor;
        this.permissionListener = permissionListener;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // recreated by the system without its request: nothing to ask
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), 1025);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        // names and results are parallel arrays; when the request is interrupted both are empty
        // and neither hook below runs.
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                // A denied name with no rationale to show counts as denied for good, so a single
                // such name makes never true for the whole denied list.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, names[i]);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            // Example: CAMERA granted and RECORD_AUDIO denied gives c([CAMERA], false) and then
            // a([RECORD_AUDIO], never); grants always reach the interceptor before denials.
            interceptor.c(activity, permissionListener, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            interceptor.a(activity, permissionListener, denied, never);
        }
    }
}
