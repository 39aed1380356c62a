/*
 * Demo screen for the media-picker library: four buttons each launch a picker request with its own
 * media kind, maximum count and request code. One shared result callback switches on the returned
 * code and shows a tip anchored to the top bar. The launcher is registered in onAttach, before any
 * view exists, while the buttons are wired in lazyInit, and each click does nothing if launcher is
 * still null. Views are found through a small id-to-view cache that is cleared in onDestroyView,
 * so a new view hierarchy is searched afresh.
 */
package tai.problem.solving.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import tai.problem.solving.R;
import tai.problem.solving.ViewIds;
import tai.problem.solving.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Maps a view id to the View found under the fragment's root; it is created on first lookup
     * and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Set in onAttach; every click handler checks it for null before launching.
     */
    private ActivityResultLauncher<PickMediaRequest> launcher;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Wires the top bar and buttons through getCachedView. The casts assume the ids resolve to a
     * top bar and a Button, and this must run while the fragment's view exists, because
     * getCachedView returns null without a root.
     */
    @Override
    protected void lazyInit() {
        ((QMUITopBarLayout)this.getCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        ((Button)this.getCachedView(ViewIds.btnSingleImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Code 1 is the single-image request; the callback shows the path of the first
                // returned item for this code.
                if (launcher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.image();
                    request.setRequestCode(1);
                    launcher.launch(request);
                }

            }
        });
        (TestFragment.this.getCachedView(ViewIds.btnImages)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (launcher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.image();
                    // Up to 9 images under code 2; for this code the callback reports how many
                    // items came back instead of a path.
                    request.setMaxCount(9);
                    request.setRequestCode(2);
                    launcher.launch(request);
                }

            }
        });
        (TestFragment.this.getCachedView(ViewIds.btnVideos)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (launcher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    // Videos use code 3 with the same limit of 9, so the callback reports a video
                    // count.
                    request.video();
                    request.setMaxCount(9);
                    request.setRequestCode(3);
                    launcher.launch(request);
                }

            }
        });
        (TestFragment.this.getCachedView(ViewIds.btnAudios)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (launcher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    // Audio uses code 4, the last code the callback recognises.
                    request.audio();
                    request.setMaxCount(9);
                    request.setRequestCode(4);
                    launcher.launch(request);
                }

            }
        });
    }

    /**
     * Clears the cache after the base teardown, so views from the destroyed hierarchy are not
     * handed out once a new one is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering during attach, early in the lifecycle, means the launcher exists before any
        // button can be tapped.
        this.launcher = this.registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult it) {
                // Unsuccessful results fall through with nothing shown.
                if (it.isSuccess()) {
                    int type = it.getRequestCode();
                    String result;
                    QMUITopBarLayout topBar;
                    // The nested checks dispatch on the request code: 1 shows the first item's
                    // path, 2, 3 and 4 show a count with the matching noun, and any other code
                    // returns silently. For example, picking three videos under code 3 appends 3
                    // between the fixed prefix and the video noun.
                    if (type != 1) {
                        StringBuilder builder;
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    return;
                                }

                                topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                                builder = new StringBuilder();
                                result = builder.append("选择了").append(it.getResultData().size()).append("个音频").toString();
                                showTipDialog(topBar, result);
                            } else {
                                topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                                builder = new StringBuilder();
                                result = builder.append("选择了").append(it.getResultData().size()).append("个视频").toString();
                                showTipDialog(topBar, result);
                            }
                        } else {
                            topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                            builder = new StringBuilder();
                            result = builder.append("选择了").append(it.getResultData().size()).append("张图片").toString();
                            showTipDialog(topBar, result);
                        }
                    } else {
                        topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                        // This branch reads index 0 directly, so it expects at least one item and
                        // treats it as a MediaItem to get its path.
                        Object first = it.getResultData().get(0);
                        result = ((MediaItem) first).getPath();
                        showTipDialog(topBar, result);
                    }
                }

            }
        });
    }

    /**
     * Empties the cache but keeps the map for reuse; it does nothing if no lookup has happened
     * yet.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Checks the cache first and falls back to findViewById on the root view, then stores what it
     * found. Before the view exists, or after it is gone, the root is null and this returns null
     * without caching anything.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            // A null find result is stored too, but the next call reads null and searches again,
            // so only ids that were found are served from the cache.
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
