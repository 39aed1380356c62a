/*
 * Covers the video player screen and the media pickers of fragments shown outside MainActivity's
 * pager. A plain MainActivity built in setUp hosts every fragment that show() adds and receives
 * the picker results, since the fragments launch their pickers through it. pick() taps a button
 * and takes the GET_CONTENT intent recorded on that activity, and results are fed back through
 * Robolectric's shadow activity. Robolectric's ShadowMediaPlayer and its paused main looper take
 * the place of real playback and timing.
 */
package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import tai.problem.solving.activty.SimplePlayer;
import tai.problem.solving.fragment.Tab3Frament;
import tai.problem.solving.fragment.Tab4Fragment;
import tai.problem.solving.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View show(Fragment fragment) {
        // commitNow() creates the fragment's view before returning, so requireView() works at
        // once; all fragments share the same content container, and lookups stay inside each
        // fragment's own view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** Taps the view and returns the picker intent it launched. */
    private Intent pick(View button) {
        button.performClick();
        // The tap may post the launch, so the looper runs before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is taken from main, the fragments' host activity; if nothing was started the
        // call returns null and reading .intent throws, failing the test.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        return intent;
    }

    @Test
    public void playerStartsTheUrlAndBackLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/video/demo.mp4";
        // Registers the url with a 60,000 ms duration and no preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The video url travels in the "rawId" extra next to the title.
        Intent intent = new Intent(main, SimplePlayer.class).putExtra("title", "演示视频").putExtra("rawId", url);
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // One second of looper time lets any delayed prepare and start steps run before the player
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NiceVideoPlayer videoPlayer = player.findViewById(R.id.video_player);
        // mediaPlayer is a private field of NiceVideoPlayer, read by name through reflection.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(videoPlayer, "mediaPlayer");
        assertEquals(DataSource.toDataSource(url), shadowOf(mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mediaPlayer).getState());
        assertNotNull(Host.findText(videoPlayer, "演示视频"));

        Host.findText(videoPlayer, "全屏").performClick();
        assertTrue(videoPlayer.isFullScreen());
        // The first back press only leaves full screen and keeps the activity open; the second one
        // finishes it.
        player.onBackPressed();
        assertFalse(videoPlayer.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void fragmentsOutsideThePagerPickMedia() {
        View test = show(new TestFragment());
        Intent single = pick(test.findViewById(R.id.btnSingleImage));
        assertEquals("image/*", single.getType());
        assertFalse(single.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        // A single pick returns its uri as the result's data, and the screen shows that uri in a
        // dialog.
        shadowOf(main).receiveResult(single, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Host.inDialog("content://media/1"));

        assertEquals("video/*", pick(test.findViewById(R.id.btnVideos)).getType());
        assertEquals("audio/*", pick(test.findViewById(R.id.btnAudios)).getType());
        Intent images = pick(test.findViewById(R.id.btnImages));
        assertEquals("image/*", images.getType());
        assertTrue(images.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Twelve chosen; the request allows nine.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        for (int i = 2; i <= 12; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://media/" + i)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(images, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Host.inDialog("选择了9张图片"));

        // Tab4Fragment and then Tab3Frament are added on top of TestFragment in the same
        // container.
        View tab4 = show(new Tab4Fragment());
        assertEquals("image/*", pick(tab4.findViewById(R.id.topbar_right_btn)).getType());
        View tab3 = show(new Tab3Frament());
        assertEquals("壁纸", ((QMUITopBarLayout) tab3.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
    }
}
