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

import java.util.HashMap;
import java.util.List;

import tai.problem.solving.R;
import tai.problem.solving.ViewIds;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.util.CameraController;
import tai.problem.solving.view.ruler.camera.RulerView;

/**
 * Ruler screen with a unit choice and a switch that shows a camera preview in the texture view.
 */
public final class Ruler1Activity extends AdActivity {
    /**
     * Created on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    private CameraController cameraController;

    public static final void onCameraSwitchOn(Ruler1Activity ruler1Activity) {
        ruler1Activity.requestCameraPermission();
    }

    public static final void onPermissionDenied(Ruler1Activity ruler1Activity) {
        ruler1Activity.showPermissionDialog();
    }

    public static final void onPermissionGranted(Ruler1Activity ruler1Activity) {
        ruler1Activity.startCamera();
    }

    /**
     * The preview is made visible on every grant. Only the first call creates and starts a
     * controller; onDestroy stops it.
     */
    private final void startCamera() {
        TextureView textureView = (TextureView) _$_findCachedViewById(ViewIds.textureView);
        textureView.setVisibility(View.VISIBLE);
        // The controller still exists from an earlier switch-on, because switching off only hides
        // the view. Restoring visibility is enough.
        if (this.cameraController != null) {
            return;
        }
        this.cameraController = new CameraController(this, textureView);
        this.cameraController.start();
    }

    /**
     * Runs after a denied camera request and offers to go and grant the permission.
     */
    private final void showPermissionDialog() {
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(ViewIds.switchCamera);
        // Unchecking fires the switch listener with false, which hides the texture view again.
        switchCompat.setChecked(false);
        final QMUIDialog.MessageDialogBuilder aVar = new QMUIDialog.MessageDialogBuilder(this);
        aVar.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
        // One shared listener, because "否" only closes the dialog.
        aVar.addAction("否", DismissClickListener.INSTANCE);
        aVar.addAction("是", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog bVar, int i2) {
                bVar.dismiss();
                g.c.a.j_2.h(Ruler1Activity.this);
            }
        });
        aVar.show();
    }

    /**
     * Each request gets its own callback object, so the once-only flag resets on every switch-on.
     */
    private final void requestCameraPermission() {
        g.c.a.j_2 with = g.c.a.j_2.k(this);
        with.e("android.permission.CAMERA");
        with.f(new g.c.a.d_2() {
            // keeps the permission dialog from being shown more than once
            private boolean denialHandled;

            @Override
            public void b(List<String> list, boolean z) {
                // Both callbacks share this flag, so whichever reports the denial first shows the
                // dialog and the other is ignored.
                if (this.denialHandled) {
                    return;
                }
                Ruler1Activity.onPermissionDenied(Ruler1Activity.this);
                this.denialHandled = true;
            }

            @Override
            public void a(List<String> list, boolean z) {
                // When z is false, this takes the same once-only denial path as b.
                if (z) {
                    Ruler1Activity.onPermissionGranted(Ruler1Activity.this);
                } else if (this.denialHandled) {
                } else {
                    Ruler1Activity.onPermissionDenied(Ruler1Activity.this);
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
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("直尺");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Ruler1Activity.this.finish();
            }
        });
        showAdsIfDue((FrameLayout) _$_findCachedViewById(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        ((RadioGroup) _$_findCachedViewById(ViewIds.unitGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
                // rb_ruler1 selects unit type 0. Any other id, including -1 when nothing is
                // checked, selects 1.
                if (i2 == R.id.rb_ruler1) {
                    ((RulerView) Ruler1Activity.this._$_findCachedViewById(ViewIds.rulerView)).setUnitType(0);
                } else {
                    ((RulerView) Ruler1Activity.this._$_findCachedViewById(ViewIds.rulerView)).setUnitType(1);
                }
            }
        });
        ((SwitchCompat) _$_findCachedViewById(ViewIds.switchCamera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Switching on asks for the permission every time, and a grant goes to
                // startCamera.
                if (z) {
                    Ruler1Activity.onCameraSwitchOn(Ruler1Activity.this);
                    return;
                }
                TextureView textureView = (TextureView) Ruler1Activity.this._$_findCachedViewById(ViewIds.textureView);
                // The view keeps its layout space and the controller keeps existing.
                textureView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Caches views by id. A null from findViewById is stored too, but it reads back as null, so
     * that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // This is the only place the controller is stopped. Clearing the field lets a later
        // startCamera build a new one.
        super.onDestroy();
        if (this.cameraController != null) {
            this.cameraController.stop();
        }
        this.cameraController = null;
    }
}
