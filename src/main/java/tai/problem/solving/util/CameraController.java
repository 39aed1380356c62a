/*
 * Drives one android.hardware.Camera for a TextureView. start opens the camera at once when the
 * view's surface exists, and otherwise registers for the surface. stop, which also runs when the
 * surface is destroyed, ends the preview and releases the camera. open is guarded, so a second
 * start or callback does not open a second camera.
 */
package tai.problem.solving.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

/**
 * Previews the back camera on a TextureView, starting as soon as its SurfaceTexture is available.
 */
@SuppressWarnings("deprecation")
public class CameraController implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private Camera camera;

    public CameraController(Context context, TextureView textureView) {
        this.textureView = textureView;
    }

    public void start() {
        if (textureView.isAvailable()) {
            open(textureView.getSurfaceTexture());
        } else {
            // The listener stays registered, so the camera opens again whenever the surface
            // becomes available again.
            textureView.setSurfaceTextureListener(this);
        }
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void open(SurfaceTexture surface) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraController", "camera cannot be opened", e);
            // stop resets the field so that a later start can try again.
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        open(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stop();
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
