/*
 * Assigns PhysicalActivity's top bar, list and first banner container by view ID. Each lookup
 * throws if the view is absent or has another type. The second banner container is not bound, and
 * unbind clears nothing.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class PhysicalActivity_ViewBinding implements Unbinder {
    public PhysicalActivity_ViewBinding(PhysicalActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
