/*
 * open starts cameraId and applies any exposure cached for it. It then works out the image
 * rotation and mirroring and passes them, with the camera, to view, which must already be set to a
 * GpuImageView. release stops the preview and frees the camera.
 */
package app.loader;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

import app.runner.GpuImageView;

import java.util.HashMap;

/**
 * Opens the camera cameraId with the exposure last chosen for it and hands it to the preview view.
 */
public final class CameraLoader {
    public final Activity activity;
    public final int cameraCount = Camera.getNumberOfCameras();
    public final HashMap<Integer, Integer> exposureCache = new HashMap<>();
    public int cameraId;
    public Camera camera;
    public View view;

    public CameraLoader(Activity activity) {
        this.activity = activity;
    }

    public final void open() {
        camera = Camera.open(cameraId);
        Integer exposure = exposureCache.get(cameraId);
        if (exposure != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setExposureCompensation(exposure);
            camera.setParameters(parameters);
        }
        // The image is turned by the sensor's orientation against the display's rotation; a front
        // camera's image is mirrored.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // getRotation gives 0 to 3 quarter turns, so this is 0, 90, 180 or 270 degrees.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Example: a back camera with orientation 90 on a display turned 90 gives (90 - 90 + 360)
        // % 360 = 0. A front camera at 270 on the same display gives (270 + 90) % 360 = 0.
        int degrees = front ? (info.orientation + rotation) % 360 : (info.orientation - rotation + 360) % 360;
        ((GpuImageView) view).setUpCamera(camera, degrees, front);
    }

    public final void release() {
        // Does nothing when no camera is open; camera is nulled, so a second call also does
        // nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
