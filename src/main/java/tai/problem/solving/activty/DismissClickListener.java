/*
 * Stateless dialog action that just dismisses the QMUI dialog it was clicked in, shared through
 * the single INSTANCE rather than created per dialog.
 */
package tai.problem.solving.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissClickListener implements QMUIDialogAction.ActionListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }

    @Override
    public final void onClick(QMUIDialog qmuiDialog, int index) {
        qmuiDialog.dismiss();
    }
}
