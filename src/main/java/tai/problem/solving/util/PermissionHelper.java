/*
 * Passes the activity and permissions to j_2 and registers a d_2 callback. When a reports
 * allGranted, PermissionCallback.onGranted runs; otherwise a or b shows a dialog whose "是" action
 * hands the listed permissions to j_2.i. The dialogShown flag allows that dialog at most once per
 * requestPermissions call.
 */
package tai.problem.solving.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.k(activity);
        request.e(permissions);
        request.f(new d_2() {
            // 避免多次弹出拒绝权限提示框
            boolean dialogShown = false;

            @Override
            public void a(List<String> permissionList, boolean allGranted) {
                if (allGranted) {
                    // With a null callback, a full grant does nothing.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!dialogShown) {
                    showPermissionDialog(activity, permissionList);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> deniedList, boolean neverAsk) {
                if (!dialogShown) {
                    showPermissionDialog(activity, deniedList);
                    dialogShown = true;
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder dialog =
                new QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // "否" only closes the dialog, and nothing is reported to the caller.
        dialog.addAction("否", (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.addAction("是", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            j_2.i(activity, permissions);
        });
        dialog.show();
    }

    public interface PermissionCallback {

        void onGranted();

    }
}
