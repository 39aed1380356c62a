/*
 * Binds the tools tab: it stores the top bar in the fragment's field and forwards debounced clicks
 * on the three buttons to onClick, without keeping the buttons as fields.
 */
package tai.problem.solving.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * target is not declared final but is captured by the listeners, which Java allows because it
     * is never reassigned.
     */
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nothing is detached here.
     */
    @Override
    public void unbind() {

    }
}
