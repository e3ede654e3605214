/*
 * Handles touches on the camera preview for the owning CameraFragment, reading and writing several
 * of its fields. A single-finger press stores its start point, and a release close to that point
 * cancels the fragment's startupTask timer. It then moves the focus icon and seek bar under the
 * finger and starts an autofocus whose FocusCallback (id 0) shows the result and restarts that
 * timer. A multi-finger move compares the finger spacing with the fragment's pinchStartDistance
 * and steps the zoom by one level. Every final release sets the fragment's enabled flag back to
 * true.
 */
package app.camera;

import android.hardware.Camera;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import crash.CrashlyticsHandle;
import app.databinding.VolumeControlBinding;
import app.loader.CameraLoader;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;

import kotlin.jvm.internal.Intrinsics;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraFragment fragment;
    /**
     * Where the current single-finger press went down, in view coordinates; set on ACTION_DOWN
     * only while the fragment is enabled, and read on ACTION_UP to tell a tap from a drag.
     */
    public float startX;
    public float startY;

    public CameraTouchListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    // A short single-finger tap focuses at the touched point; a two-finger pinch steps the zoom.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        CameraFragment cameraFragment = this.fragment;
        CameraLoader cameraLoader = cameraFragment.cameraLoader;
        // With no loader or no open camera the event is not consumed (false), and no fields
        // change.
        if (cameraLoader != null && cameraLoader.camera != null) {
            if (event.getPointerCount() == 1 && cameraFragment.enabled) {
                int action = event.getAction();
                // ACTION_DOWN records the start point in the else branch; any single-finger action
                // other than DOWN or UP, such as MOVE, does nothing here.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = event.getX();
                        float y = event.getY();
                        float downX = this.startX;
                        float downY = this.startY;
                        float deltaX = Math.abs(downX - x);
                        float deltaY = Math.abs(downY - y);
                        // A release counts as a tap when it moved at most 200 px on each axis;
                        // exactly 200 still counts. For example, down at (100, 100) and up at
                        // (250, 180) gives deltas 150 and 80, so focus runs, while up at (350,
                        // 100) gives deltaX 250 and is ignored.
                        float tapSlop = 200;
                        if (!(deltaX > tapSlop) && !(deltaY > tapSlop)) {
                            // The fragment's startupTask is cancelled before the icons are shown
                            // and restarted later, either by FocusCallback once focusing ends or
                            // by the catch block below.
                            CountDownTimer timer = cameraFragment.startupTask;
                            try {
                                CameraLoader focusLoader = cameraFragment.cameraLoader;
                                // The loader and camera are checked again inside the try, so a
                                // camera released since the first check skips focusing instead of
                                // throwing.
                                if (focusLoader != null && focusLoader.camera != null) {
                                    timer.cancel();
                                    VolumeControlBinding binding = cameraFragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View focusIcon = binding.icon4;
                                    float iconX = event.getX();
                                    VolumeControlBinding binding1 = cameraFragment.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Centers the focus icon on the touch point; getWidth() / 2 is
                                    // integer division. For example, x = 500 with an icon 81 px
                                    // wide gives 500 − 40 = 460.
                                    focusIcon.setX(iconX - binding1.icon4.getWidth() / 2);
                                    VolumeControlBinding binding2 = cameraFragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View focusIcon2 = binding2.icon4;
                                    float iconY = event.getY();
                                    VolumeControlBinding binding3 = cameraFragment.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    focusIcon2.setY(iconY - binding3.icon4.getHeight() / 2);
                                    VolumeControlBinding binding4 = cameraFragment.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding4.icon4.setImageResource(R.drawable.cam_focusing);
                                    VolumeControlBinding binding5 = cameraFragment.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding5.icon4.setVisibility(View.VISIBLE);
                                    VolumeControlBinding binding6 = cameraFragment.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View seek = binding6.volumeSeek;
                                    float seekX = event.getX();
                                    VolumeControlBinding binding7 = cameraFragment.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The seek bar is centered on the touch point and then shifted
                                    // right by the icon's width, so it sits beside the icon. For
                                    // example, x = 500, a bar 300 px wide and an icon 80 px wide
                                    // give 500 − 150 + 80 = 430.
                                    float seekLeft = seekX - binding7.volumeSeek.getWidth() / 2;
                                    VolumeControlBinding binding8 = cameraFragment.binding;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    seek.setX(seekLeft + binding8.icon4.getWidth());
                                    VolumeControlBinding binding9 = cameraFragment.binding;
                                    if (binding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View seek2 = binding9.volumeSeek;
                                    float seekY = event.getY();
                                    VolumeControlBinding binding10 = cameraFragment.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    seek2.setY(seekY - binding10.volumeSeek.getHeight() / 2);
                                    VolumeControlBinding binding11 = cameraFragment.binding;
                                    if (binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding11.volumeSeek.setVisibility(View.VISIBLE);
                                    CameraLoader focusLoader2 = cameraFragment.cameraLoader;
                                    if (focusLoader2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                                        throw null;
                                    }
                                    Camera camera = focusLoader2.camera;
                                    Intrinsics.checkNotNull(camera);
                                    // Any running focus scan is cancelled before the parameters
                                    // are read. The focus mode is switched to "auto" because
                                    // Camera.autoFocus is meant to run in the auto or macro modes.
                                    camera.cancelAutoFocus();
                                    Camera.Parameters parameters = camera.getParameters();
                                    String focusMode = parameters.getFocusMode();
                                    Intrinsics.checkNotNullExpressionValue(focusMode, "getFocusMode(...)");
                                    if (!focusMode.contentEquals("auto")) {
                                        parameters.setFocusMode("auto");
                                    }
                                    camera.cancelAutoFocus();
                                    camera.setParameters(parameters);
                                    // Camera.autoFocus needs an active preview, so the preview is
                                    // started again right before the focus request.
                                    camera.startPreview();
                                    camera.autoFocus(new FocusCallback(cameraFragment, 0));
                                }
                            } catch (Exception e) {
                                // Any failure while focusing is recorded, the icon shows the
                                // failed image, and the timer is restarted so it still runs to its
                                // end.
                                CrashlyticsHandle crashlyticsHandle = Application.crashlytics;
                                Application.crashlytics.recordException(e);
                                VolumeControlBinding binding = cameraFragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.icon4.setImageResource(R.drawable.cam_focus_failed);
                                timer.start();
                            }
                        }
                    }
                } else {
                    this.startX = event.getX();
                    this.startY = event.getY();
                }
            }
            // Runs for every ACTION_UP, whether or not a tap was handled, so the next
            // single-finger gesture is accepted again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cameraFragment.enabled = true;
            }
            CameraLoader zoomLoader = cameraFragment.cameraLoader;
            if (zoomLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
            Camera camera = zoomLoader.camera;
            Intrinsics.checkNotNull(camera);
            Camera.Parameters parameters = camera.getParameters();
            int action = event.getAction();
            // Zoom reacts only to MOVE events with two or more pointers, and only uses pointers 0
            // and 1.
            if (event.getPointerCount() > 1 && action == MotionEvent.ACTION_MOVE && parameters.isZoomSupported()) {
                try {
                    int maxZoom = parameters.getMaxZoom();
                    int zoom = parameters.getZoom();
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    // Euclidean distance between the first two pointers; for example, pointers at
                    // (100, 200) and (400, 600) give dx −300, dy −400 and a spacing of 500.
                    float spacing = (float) Math.sqrt(dy * dy + dx * dx);
                    float lastSpacing = cameraFragment.pinchStartDistance;
                    float zoomThreshold = 5;
                    // The zoom steps one level only when the spacing moves more than 5 px from
                    // pinchStartDistance, and only then is that baseline updated. With a baseline
                    // of 500, a spacing of 506 zooms in and sets the baseline to 506; 503 changes
                    // nothing, so slow pinches add up until they pass 5 px.
                    if (spacing > lastSpacing + zoomThreshold) {
                        // The zoom is clamped to maxZoom on the way in and to 0 on the way out, so
                        // at a limit the same value is written again.
                        int newZoom = zoom < maxZoom ? zoom + 1 : zoom;
                        cameraFragment.pinchStartDistance = spacing;
                        parameters.setZoom(newZoom);
                        CameraLoader loader = cameraFragment.cameraLoader;
                        if (loader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                            throw null;
                        }
                        Camera zoomCamera = loader.camera;
                        Intrinsics.checkNotNull(zoomCamera);
                        zoomCamera.setParameters(parameters);
                    } else if (spacing < lastSpacing - zoomThreshold) {
                        int newZoom = zoom > 0 ? zoom - 1 : zoom;
                        cameraFragment.pinchStartDistance = spacing;
                        parameters.setZoom(newZoom);
                        CameraLoader loader = cameraFragment.cameraLoader;
                        if (loader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                            throw null;
                        }
                        Camera zoomCamera = loader.camera;
                        Intrinsics.checkNotNull(zoomCamera);
                        zoomCamera.setParameters(parameters);
                    }
                } catch (Exception e) {
                    // A failed zoom change is recorded and the event is still reported as
                    // consumed.
                    CrashlyticsHandle crashlyticsHandle = Application.crashlytics;
                    Application.crashlytics.recordException(e);
                }
            }
            return true;
        }
        return false;
    }
}
