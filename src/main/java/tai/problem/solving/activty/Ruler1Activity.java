/*
 * Screen showing a ruler whose unit is picked by a radio group, with an optional camera preview
 * behind it. Turning the camera switch on runs requestCameraPermission, whose callback either
 * starts the CameraController through startCamera or, once per request, shows a dialog offering to
 * go and grant the permission. Turning the switch off only hides the preview. Views are fetched
 * through findCachedViewById, and onDestroy stops the controller if one was created.
 */
package tai.problem.solving.activty;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.HashMap;
import java.util.List;

import tai.problem.solving.R;
import tai.problem.solving.ViewIds;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.util.CameraController;
import tai.problem.solving.view.ruler.camera.RulerView;

public final class Ruler1Activity extends AdActivity {
    /**
     * Created on first lookup by findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * Created by the first startCamera and stopped in onDestroy; while it is non-null, later
     * starts only make the preview visible again.
     */
    private CameraController cameraController;

    /**
     * Visibility is set before the null check, so turning the switch back on after hiding shows
     * the existing preview without creating a second controller.
     */
    private final void startCamera() {
        TextureView textureView = (TextureView) findCachedViewById(ViewIds.textureView);
        textureView.setVisibility(View.VISIBLE);
        if (this.cameraController != null) {
            return;
        }
        this.cameraController = new CameraController(this, textureView);
        this.cameraController.start();
    }

    private final void showPermissionDialog() {
        // Unchecking the switch fires its OnCheckedChangeListener with false, which hides the
        // texture view, so the screen already shows no camera before the dialog appears.
        SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(ViewIds.switchCamera);
        switchCompat.setChecked(false);
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
        builder.addAction("否", DismissClickListener.INSTANCE);
        builder.addAction("是", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                j_2.h(Ruler1Activity.this);
            }
        });
        builder.show();
    }

    private final void requestCameraPermission() {
        // A new callback object is built on every request, so denialHandled starts out false each
        // time the switch is turned on.
        j_2 request = j_2.k(this);
        request.e("android.permission.CAMERA");
        request.f(new d_2() {
            // keeps the permission dialog from being shown more than once
            private boolean denialHandled;

            @Override
            public void b(List<String> denied, boolean never) {
                if (this.denialHandled) {
                    return;
                }
                showPermissionDialog();
                this.denialHandled = true;
            }

            @Override
            public void a(List<String> granted, boolean all) {
                // When all is false, this takes the same once-only denial path as b.
                if (all) {
                    startCamera();
                } else if (this.denialHandled) {
                } else {
                    showPermissionDialog();
                    this.denialHandled = true;
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ruler1;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle("直尺");
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Ruler1Activity.this.finish();
            }
        });
        showAdsIfDue((FrameLayout) findCachedViewById(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        ((RadioGroup) findCachedViewById(ViewIds.unitGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only rb_ruler1 selects unit type 0; any other id, including -1 when the group is
                // cleared, selects unit type 1.
                if (checkedId == R.id.rb_ruler1) {
                    ((RulerView) findCachedViewById(ViewIds.rulerView)).setUnitType(0);
                } else {
                    ((RulerView) findCachedViewById(ViewIds.rulerView)).setUnitType(1);
                }
            }
        });
        ((SwitchCompat) findCachedViewById(ViewIds.switchCamera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every switch-on requests again; the outcome arrives through the d_2 callback
                // rather than here.
                if (isChecked) {
                    requestCameraPermission();
                    return;
                }
                TextureView textureView = (TextureView) findCachedViewById(ViewIds.textureView);
                // The view keeps its layout space and the controller keeps existing.
                textureView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Memoizes findViewById per id. A null lookup is stored too, but because get then returns
     * null, that id is looked up again on every call instead of being served from the map.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop runs only if startCamera actually created a controller; clearing the field drops
        // the reference afterwards.
        if (this.cameraController != null) {
            this.cameraController.stop();
        }
        this.cameraController = null;
    }
}
