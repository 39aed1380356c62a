package tai.problem.solving.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView
    ViewGroup bannerView;
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    NiceVideoPlayer videoPlayer;


    /**
     * getStringExtra returns null for a missing extra, so a caller that omits "title" or "rawId"
     * passes null on.
     */
    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String string = getIntent().getStringExtra("rawId");
        topBar.u(title);
        // The right-hand button with the back icon also closes the screen.
        topBar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.l(string, null);
        TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
        txVideoPlayerController.setTitle(title);
        videoPlayer.setController(txVideoPlayerController);
        // Playback starts as soon as the views are ready, with no user action.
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
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void q() {
        // Guards against videoPlayer still being null before the fields are bound.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.q();
        }
    }

}
