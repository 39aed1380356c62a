/*
 * Binds ShuxueActivity's topBar, list1 and bannerView from the given root view by id; each lookup
 * throws with the field name in its message when the view is missing or of the wrong type, and
 * unbind leaves the fields as they are.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.problem.solving.R;

public class ShuxueActivity_ViewBinding implements Unbinder {
	public ShuxueActivity_ViewBinding(ShuxueActivity shareActivity, View view) {
		shareActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		shareActivity.list1 = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
		shareActivity.bannerView = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
	}

	@Override
	public void unbind() {

	}
}
