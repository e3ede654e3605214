/*
 * Camera autofocus callback whose id chooses the follow-up: id 0 shows the touch-focus result in
 * icon4 and restarts the fragment's startupTask timer, while any other id calls takePhoto.
 */
package app.camera;

import android.hardware.Camera;

import app.databinding.VolumeControlBinding;

import kotlin.jvm.internal.Intrinsics;
import com.dradevel.binoculars.R;

public final class FocusCallback implements Camera.AutoFocusCallback {
    public final int id;
    public final CameraFragment fragment;

    public FocusCallback(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
        switch (this.id) {
            case 0:
                CameraFragment cameraFragment = this.fragment;
                VolumeControlBinding volumeControlBinding = cameraFragment.binding;
                if (volumeControlBinding != null) {
                    // z is the success flag reported by the camera; it selects the focused or the
                    // focus-failed image.
                    volumeControlBinding.icon4.setImageResource(z ? R.drawable.cam_focused : R.drawable.cam_focus_failed);
                    cameraFragment.startupTask.start();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // The photo is taken whether or not focusing succeeded.
                this.fragment.takePhoto();
                return;
        }
    }
}
