package tai.problem.solving.activty;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.HashMap;

import tai.problem.solving.R;
import tai.problem.solving.ViewIds;
import tai.problem.solving.ads.AdActivity;
import tai.problem.solving.util.PermissionHelper;
import tai.problem.solving.view.ruler.camera.CameraManager;

/**
 * Screen with a toggleable camera preview on a SurfaceView, a back button and an ad banner. The
 * camera button's selected state means the preview is on. Turning it on asks for the CAMERA
 * permission and then opens the camera through CameraManager, either at once if the surface exists
 * or later in surfaceCreated. hasSurface is the state shared between initCamera and the surface
 * callbacks. onPause stops the camera; onDestroy stops the preview.
 */
public final class AngleActivity extends AdActivity implements SurfaceHolder.Callback {
    /**
     * Lazily created id-to-View cache used by findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether initCamera opens the
     * camera now or waits for the callback.
     */
    private boolean hasSurface;

    private final void openCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (Exception e) {
            // a camera that cannot be opened is ignored
        }
    }

    /**
     * If the surface is ready, the camera opens immediately. Otherwise this activity registers as
     * the holder callback, and surfaceCreated opens it.
     */
    private final void initCamera() {
        SurfaceView surfaceView = (SurfaceView) findCachedViewById(ViewIds.surface);
        SurfaceHolder holder = surfaceView.getHolder();
        if (this.hasSurface) {
            openCamera(holder);
            return;
        }
        // The callback can be added more than once across toggles. The hasSurface guard in
        // surfaceCreated keeps the camera from being opened twice per surface.
        holder.addCallback(this);
    }

    /**
     * The preview is stopped before the driver is closed.
     */
    private final void stopCamera() {
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_angle;
    }

    @Override
    protected void initViews() {
        // CameraManager is set up before any getInstance call in this screen.
        CameraManager.init(this);
        this.hasSurface = false;
        findCachedViewById(ViewIds.qib_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageButton button = (ImageButton) findCachedViewById(ViewIds.qib_camera);
                // A selected button means the preview is on. This branch turns it off, hides the
                // surface and releases the camera.
                if (button.isSelected()) {
                    button.setSelected(false);
                    button.setImageResource(R.mipmap.ic_camera_close);
                    SurfaceView surfaceView = (SurfaceView) findCachedViewById(ViewIds.surface);
                    if (surfaceView != null) {
                        surfaceView.setVisibility(View.INVISIBLE);
                    }
                    stopCamera();
                } else {
                    // Turning the preview on waits for the CAMERA permission. Nothing changes
                    // unless onGranted runs.
                    PermissionHelper.requestPermissions(AngleActivity.this, new PermissionHelper.PermissionCallback() {
                        @Override
                        public final void onGranted() {
                            button.setSelected(true);
                            button.setImageResource(R.mipmap.ic_camera_open);
                            // Any previous camera session is closed before a new one is opened.
                            stopCamera();
                            SurfaceView surfaceView = (SurfaceView) findCachedViewById(ViewIds.surface);
                            if (surfaceView != null) {
                                // Making the view visible lets its surface be created.
                                // surfaceCreated then opens the camera if initCamera has to wait
                                // for it.
                                surfaceView.setVisibility(View.VISIBLE);
                            }
                            initCamera();
                        }
                    }, "android.permission.CAMERA");
                }
            }
        });
        findCachedViewById(ViewIds.qib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AngleActivity.this.finish();
            }
        });
        showAdsIfDue((FrameLayout) findCachedViewById(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    /**
     * The first lookup for an id calls findViewById and stores the result. Later lookups return
     * the stored view. A null result is stored too, but get returns null for it, so the lookup
     * repeats on each call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    protected void onDestroy() {
        // Only the preview is stopped here; onPause has already run stopCamera, which also closes
        // the driver.
        CameraManager.getInstance().stopPreview();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground.
        stopCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for one surface.
        if (!this.hasSurface) {
            this.hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next initCamera waits for a new surface.
        this.hasSurface = false;
    }
}
