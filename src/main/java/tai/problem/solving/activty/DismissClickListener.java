package tai.problem.solving.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * Holds no state, so the single INSTANCE serves every dialog button that only dismisses.
 */
final class DismissClickListener implements c.b {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }

    @Override
    public final void a(b qmuiDialog, int i2) {
        qmuiDialog.dismiss();
    }
}
