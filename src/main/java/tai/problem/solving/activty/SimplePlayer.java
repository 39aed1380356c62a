/*
 * Video page: setupPlayer reads a title and the "rawId" extra from the launching intent, uses that
 * extra as the URL for a NiceVideoPlayer driven by a TxVideoPlayerController, and starts playback
 * at once. Back presses first leave full screen, and onDestroy releases the player held by
 * NiceVideoPlayerManager.
 */
package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;


    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-hand top bar button, drawn with the back icon, closes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));
        videoPlayer.setPlayerType(222);
        // Player type, source and controller are all configured before start is called.
        videoPlayer.setUp(url, null);
        TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
        txVideoPlayerController.setTitle(title);
        videoPlayer.setController(txVideoPlayerController);
        videoPlayer.start();

    }

    private void onBackClicked(View v) {
        finish();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only exits full screen and keeps the page open; otherwise the base
        // handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }

}
