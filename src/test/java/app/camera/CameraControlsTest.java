/*
 * Drives the camera screen of PrepareActivity on Robolectric's camera shadow. start registers the
 * cameras, marks the first page as seen, builds the activity, lets 2.5 s of looper time pass and
 * pushes the interstitial timer to now before returning mainFragment; zoomable, event and imageOf
 * then fake hardware zoom, build multi-pointer touches and read the resource behind an ImageView.
 * Each test feeds clicks, touches, bar progress or listener calls to the fragment and checks its
 * fields, the camera parameters, stored preferences, toasts or the next started activity.
 */
package app.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.gallery.GalleryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The camera screen's controls inside PrepareActivity, on the camera shadow. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    private PrepareActivity activity;

    /** Cameras 0 (back) .. count-1 (front); the first page already seen, so the camera follows the splash. */
    private CameraFragment start(int cameras) {
        for (int i = 0; i < cameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Camera 0 faces back and every other id faces front, so start(2) gives one of each,
            // which the camera switch test needs.
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(i, info);
        }
        // commit writes synchronously, and it happens before the activity is built, so the flag is
        // already stored when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Binoculars23", 0).edit().putBoolean("first_page_shown_key", true).commit();
        activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // setup() only runs the lifecycle; delayed posts on the paused main looper run once idle
        // advances its clock past them.
        idle(2500);
        // No interstitial is due unless a test says so.
        activity.lastAdTime = System.currentTimeMillis();
        return activity.mainFragment;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Hardware zoom steps 1x, 2x, 3x, 4x. */
    private static Camera zoomable(CameraFragment fragment) {
        Camera camera = fragment.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        // Zoom values are indexes into zoom-ratios, given in hundredths, so max-zoom 3 is the last
        // index, 400 meaning 4x.
        parameters.set("max-zoom", "3");
        parameters.set("zoom-ratios", "100,200,300,400");
        parameters.setZoom(0);
        // Stored back on the shadow camera, so getParameters on it from now on reports zoom
        // support at index 0.
        camera.setParameters(parameters);
        return camera;
    }

    private static MotionEvent event(int action, float... xy) {
        // Arguments run x0, y0, x1, y1 and so on; an odd last value is dropped by the division.
        // Pointer ids are 0 to count-1 and the action is passed unchanged, so a two-pointer
        // ACTION_MOVE carries no pointer index bits.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the rest is zero meta and button state, unit
        // precision, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int imageOf(ImageView view) {
        // Drawables are compared by the resource id they were loaded from, so a test can tell
        // which image is shown without loading one to compare.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wheelDragZoomsHardwareThenDigitallyAndResetGoesBackToOneX() {
        CameraFragment fragment = start(1);
        Camera camera = zoomable(fragment);
        View wheel = fragment.binding.zoomWheel;
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 10));
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 10));
        // Example: dragging 250 px from x = 0 gives ratio 3.5; the hardware takes index 2 (300,
        // i.e. 3x), the filter scale stays 1.0 and the label reads 3x.
        assertEquals(3.5F, fragment.zoomRatio, 1e-4F);
        assertEquals(2, camera.getParameters().getZoom());
        assertEquals(1.0F, fragment.zoomScale, 1e-4F);
        assertEquals("3x", fragment.binding.zoomText.getText().toString());

        // Past the last hardware step the rest is the transform filter's scale.
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 450, 10));
        assertEquals(3, camera.getParameters().getZoom());
        // At 450 px the ratio is 5.5, beyond the 4x limit: the hardware sits at index 3 and the
        // filter scales by 5.5 / 4 = 1.375, while the label reads 5x.
        assertEquals(5.5F / 4, fragment.scaleFilter.transform[0], 1e-4F);
        assertEquals("5x", fragment.binding.zoomText.getText().toString());

        // Moved off 50 first, so the check below shows that reset also puts the exposure bar back
        // to 50.
        fragment.binding.volumeSeek.setProgress(80);
        fragment.binding.icon6.performClick();
        assertEquals(1.0F, fragment.zoomRatio, 0);
        assertEquals("1x", fragment.binding.zoomText.getText().toString());
        assertEquals(50, fragment.binding.volumeSeek.getProgress());
        // Reset also reopens the camera, so the fragment holds a different Camera object
        // afterwards.
        assertNotSame(camera, fragment.getCamera());
    }

    @Test
    public void twoFingersStepTheHardwareZoom() {
        CameraFragment fragment = start(1);
        Camera camera = zoomable(fragment);
        View preview = fragment.mGPUImageView;
        // Pointers at (0, 0) and (60, 80) are 100 px apart: the first two-finger move steps zoom
        // from 0 to 1 and records 100 as the starting distance.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
        assertEquals(1, camera.getParameters().getZoom());
        assertEquals(100, fragment.pinchStartDistance, 1e-4F);
        // Within 5 px nothing changes; closer fingers step back.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 103));
        // At 103 px the distance is 3 px over the recorded 100, inside the band, so zoom holds at
        // 1; at 50 px it steps down to 0.
        assertEquals(1, camera.getParameters().getZoom());
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 50));
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void tapShowsFocusIconAndBarThenFocusesAndHides() {
        CameraFragment fragment = start(1);
        Camera camera = fragment.getCamera();
        View preview = fragment.mGPUImageView;
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 400));
        // The icon is centred on where the finger lifts, x = 320 minus half its width; a 20 px
        // drift between down and up is still taken as a tap.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 320, 410));
        ImageView icon = fragment.binding.icon4;
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.volumeSeek.getVisibility());
        assertEquals(320 - icon.getWidth() / 2, icon.getX(), 1e-4F);
        assertEquals(0x7f0700c5, imageOf(icon));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // The tap sets focus mode auto and requests autofocus; the shadow holds the callback until
        // the test invokes it.
        assertEquals("auto", camera.getParameters().getFocusMode());

        // A failed focus swaps the icon to a second resource; 1100 ms later both the icon and the
        // exposure bar are gone.
        shadowOf(camera).invokeAutoFocusCallback(false, camera);
        assertEquals(0x7f0700c6, imageOf(icon));
        idle(1100);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, fragment.binding.volumeSeek.getVisibility());

        // A second tap that focuses shows the success icon.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, 100));
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // A successful focus gives a third resource, distinct from the other two.
        assertEquals(0x7f0700c7, imageOf(icon));
    }

    @Test
    public void exposureBarMapsOntoTheCompensationRange() {
        CameraFragment fragment = start(1);
        Camera camera = fragment.getCamera();
        fragment.binding.volumeSeek.setProgress(100);
        // The ends and middle of the 0 to 100 bar land on the ends and zero of the compensation
        // range: 100 gives 6, 50 gives 0, 0 gives -6.
        assertEquals(6, camera.getParameters().getExposureCompensation());
        fragment.binding.volumeSeek.setProgress(50);
        assertEquals(0, camera.getParameters().getExposureCompensation());
        fragment.binding.volumeSeek.setProgress(0);
        assertEquals(-6, camera.getParameters().getExposureCompensation());
        // The last value set is also kept in the loader's exposureCache under camera id 0.
        assertEquals(Integer.valueOf(-6), fragment.cameraLoader.exposureCache.get(0));
    }

    @Test
    public void flashButtonTogglesTheTorch() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraFragment fragment = start(1);
        fragment.binding.flashButton.performClick();
        assertEquals("torch", fragment.getCamera().getParameters().getFlashMode());
        assertTrue(fragment.binding.flashButton.isSelected());
        fragment.binding.flashButton.performClick();
        assertEquals("off", fragment.getCamera().getParameters().getFlashMode());
        assertFalse(fragment.binding.flashButton.isSelected());
    }

    @Test
    public void flashButtonWithoutFlashShowsMessage() {
        CameraFragment fragment = start(1);
        fragment.binding.flashButton.performClick();
        assertEquals("Sorry, your device doesn't support flash light!", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.flashOn);
    }

    @Test
    public void modeButtonFlipsStoredModeIconAndTimerRow() {
        CameraFragment fragment = start(1);
        assertEquals(0x7f070145, imageOf(fragment.binding.icon1));
        fragment.binding.modeSwitch.performClick();
        // Each click flips the stored mode and with it the icon, the selected state and the timer
        // row; switched back, the row becomes INVISIBLE rather than GONE, so it keeps its layout
        // space.
        assertTrue(activity.sharedPreferences.getBoolean("photo_video_mode_key", false));
        assertTrue(fragment.binding.modeSwitch.isSelected());
        assertEquals(0x7f070146, imageOf(fragment.binding.icon1));
        assertEquals(View.VISIBLE, fragment.binding.seekLayout.getVisibility());
        fragment.binding.modeSwitch.performClick();
        assertFalse(activity.sharedPreferences.getBoolean("photo_video_mode_key", true));
        assertEquals(0x7f070145, imageOf(fragment.binding.icon1));
        assertEquals(View.INVISIBLE, fragment.binding.seekLayout.getVisibility());
    }

    @Test
    public void switchButtonFadesThenOpensTheNextCamera() {
        CameraFragment fragment = start(2);
        assertEquals(View.VISIBLE, fragment.binding.switchCameraButton.getVisibility());
        Camera back = fragment.getCamera();
        fragment.binding.switchCameraButton.performClick();
        // The click only starts the fade; the camera change waits for it to end.
        assertTrue(fragment.animationStarted);
        // After 500 ms the fade is over, camera 1 is open, the back camera has been released and
        // the fragment holds a new Camera.
        idle(500);
        assertFalse(fragment.animationStarted);
        assertEquals(1, fragment.cameraLoader.cameraId);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertNotSame(back, fragment.getCamera());
    }

    @Test
    public void switchButtonHiddenWithOneCamera() {
        assertEquals(View.GONE, start(1).binding.switchCameraButton.getVisibility());
    }

    @Test
    public void orientationReadingsMapToPhotoOrientation() {
        CameraFragment fragment = start(1);
        // Pairs of raw reading and expected orientation, applied in order: 350 and 30 both map to
        // 0, so that bucket wraps past 360; -1, OrientationEventListener.ORIENTATION_UNKNOWN,
        // comes right after the 250 reading and expects the same 270.
        int[][] readings = {{100, 90}, {200, 180}, {250, 270}, {-1, 270}, {350, 0}, {30, 0}};
        for (int[] reading : readings) {
            fragment.orientationEventListener.onOrientationChanged(reading[0]);
            assertEquals(reading[1], fragment.orientation);
        }
    }

    @Test
    public void thumbnailOpensTheGallery() {
        CameraFragment fragment = start(1);
        fragment.binding.thumbnailLayout.performClick();
        assertTrue(fragment.pendingReset);
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thumbnailShowsTheDueAdBeforeTheGallery() {
        CameraFragment fragment = start(1);
        // Zero makes an interstitial due, undoing what start set.
        activity.lastAdTime = 0;
        InterstitialAd ad = activity.interstitialAd;
        fragment.binding.thumbnailLayout.performClick();
        // 100 ms lets the main-looper posts from the click run; the ad is shown and the gallery
        // still opens after it.
        idle(100);
        assertTrue(ad.shown);
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
