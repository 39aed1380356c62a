/*
 * Quotes tab: sets the title and adds a right-hand text button that launches an image request with
 * code 1 through the media-picker contract. The launcher for that request is registered later in
 * the same method. This still works because launch only runs on a later tap, after the assignment
 * has happened.
 */
package tai.problem.solving.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import tai.problem.solving.R;
import tai.problem.solving.ads.AdFragment;

/**
 * 语录
 */
public class Tab4Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    /**
     * Assigned in initViews; the button's click handler reads it only when the button is tapped.
     */
    private ActivityResultLauncher<PickMediaRequest> launcher;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        // The listener refers to launcher before the registration below assigns it, which is fine
        // because the field is read only at click time.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMediaRequest request = new PickMediaRequest();
                request.image();
                // The request code is carried back in the result, so a callback can tell requests
                // apart.
                request.setRequestCode(1);
                launcher.launch(request);
            }
        });
        launcher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult rtn) {
                rtn.isSuccess();
            }
        });
    }

    @Override
    protected void onAdFinished() {

    }
}
