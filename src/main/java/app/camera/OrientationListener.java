/*
 * Turns device orientation readings in degrees into 0, 90, 180 or 270 and stores the result in the
 * fragment's orientation field.
 */
package app.camera;

import android.view.OrientationEventListener;

import com.dradevel.binoculars.PrepareActivity;

public final class OrientationListener extends OrientationEventListener {
    public final CameraFragment fragment;

    public OrientationListener(CameraFragment cameraFragment, PrepareActivity prepareActivity) {
        // 3 is the sensor rate argument and equals SensorManager.SENSOR_DELAY_NORMAL.
        super(prepareActivity, 3);
        this.fragment = cameraFragment;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // −1 is OrientationEventListener.ORIENTATION_UNKNOWN, which keeps the last orientation.
        // Readings from 315 to 359 and from 0 to 44 wrap to 0. For example, 100 gives 90, 200 gives
        // 180 and 250 gives 270.
        if (i != -1) {
            CameraFragment cameraFragment = this.fragment;
            // Each band includes its lower bound: 45 gives 90, 135 gives 180 and 225 gives 270,
            // while 44 and 315 both give 0.
            if (i < 315 && i >= 45) {
                if (45 <= i && i < 135) {
                    cameraFragment.orientation = 90;
                } else if (135 <= i && i < 225) {
                    cameraFragment.orientation = 180;
                } else if (225 <= i && i < 315) {
                    cameraFragment.orientation = 270;
                }
            } else {
                cameraFragment.orientation = 0;
            }
        }
    }
}
