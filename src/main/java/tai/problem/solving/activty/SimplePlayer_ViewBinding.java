/*
 * Binds SimplePlayer's topBar, videoPlayer and bannerView from the root view by id, throwing with
 * the field name in its message when a required view is missing or of the wrong type; unbind does
 * nothing.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tai.problem.solving.R;

public class SimplePlayer_ViewBinding implements Unbinder {
	public SimplePlayer_ViewBinding(SimplePlayer simplePlayer, View view) {
		simplePlayer.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		simplePlayer.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
		simplePlayer.bannerView = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
	}

	@Override
	public void unbind() {

	}
}
