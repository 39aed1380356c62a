/*
 * Wires the home fragment's views by id: it looks up the top bar and the three image buttons in
 * the inflated source view, stores them in the fragment's fields and routes each button's clicks
 * to the fragment's onClick. The lookups are required ones, so a missing id or a view of the wrong
 * type fails while this constructor runs rather than later on first use.
 */
package tai.problem.solving.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // The debouncing listener ignores further clicks until the current one has been handled
        // and the main thread has moved on, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused for each button; each listener captures target, not
        // view, so reassigning it does not affect earlier listeners.
        view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Leaves the bound fields and the listeners in place.
     */
    @Override
    public void unbind() {

    }
}
