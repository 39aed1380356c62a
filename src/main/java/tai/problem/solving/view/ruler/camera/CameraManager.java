/*
 * Process-wide holder of one camera. init creates the single instance, which getInstance returns
 * (null before init). openDriver opens the camera if needed and previews to a holder, and
 * stopPreview and closeDriver undo that.
 */
package tai.problem.solving.view.ruler.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera and previews it onto a SurfaceHolder. stopPreview and closeDriver do
 * nothing when no camera is open.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private static CameraManager cameraManager;
    private Camera camera;
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager getInstance() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // A camera that is already open is reused, so calling again only moves the preview to the
        // new holder.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        // previewing is set only after startPreview returns, so a failure above leaves it false.
        previewing = true;
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }
}
