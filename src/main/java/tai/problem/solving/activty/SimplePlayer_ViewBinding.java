package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tai.problem.solving.R;

public class SimplePlayer_ViewBinding implements Unbinder {
	/**
	 * Ids topbar, video_player and bannerView must exist in activity_simple_play.
	 */
	public SimplePlayer_ViewBinding(SimplePlayer simplePlayer, View view) {
		simplePlayer.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		simplePlayer.videoPlayer = c.c(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
		simplePlayer.bannerView = (ViewGroup) c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
	}
}
