package camera.check.onine.e;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Back-camera preview shown on a TextureView through the android.hardware.Camera API. Camera
 * failures are logged and leave the view empty.
 */
@SuppressWarnings("deprecation")
public class CameraPreview {

    private static final String TAG = "CameraPreview";

    private final Activity activity;
    private final TextureView textureView;
    private Camera camera;

    public CameraPreview(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    /**
     * Opens the camera now if the surface is ready, otherwise once it becomes available. The
     * camera is released when the surface is destroyed.
     */
    public void start() {
        if (textureView.isAvailable()) {
            open(textureView.getSurfaceTexture());
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                open(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void open(SurfaceTexture surface) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                Log.e(TAG, "no back camera");
                return;
            }
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            Log.e(TAG, "camera preview failed", e);
            release();
        }
    }

    /**
     * Degrees to rotate the preview for the current display rotation, or 90 (portrait) when the
     * back camera's info is unavailable.
     */
    private int displayOrientation() {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return (info.orientation - degrees + 360) % 360;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "camera info unavailable", e);
        }
        return 90;
    }

    /**
     * Stops the preview and frees the camera. Safe to call more than once.
     */
    public void release() {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
            camera.release();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera release failed", e);
        }
        camera = null;
    }
}
