/*
 * One-second CountDownTimer whose finish action depends on id. With id 0 it hides the focus icon
 * and seek bar, but if the zoom button is still pressed it restarts itself and checks again a
 * second later. Any other id refreshes the fragment's thumbnail through updateThumbnail(false).
 * onTick does nothing for either id, and failures are recorded rather than thrown.
 */
package app.camera;

import android.os.CountDownTimer;

import crash.CrashlyticsHandle;
import app.databinding.VolumeControlBinding;

import com.dradevel.binoculars.Application;

import kotlin.jvm.internal.Intrinsics;

public final class HideCountdownTimer extends CountDownTimer {
    public final int id;
    public final CameraFragment fragment;

    public HideCountdownTimer(CameraFragment cameraFragment, int i) {
        // The total length and the tick interval are both 1000 ms, so each start() finishes about
        // one second later.
        super(1000L, 1000L);
        this.id = i;
        this.fragment = cameraFragment;
    }

    private final void onHideTick(long millisUntilFinished) {}

    private final void onRefreshTick(long millisUntilFinished) {}

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.id) {
            case 0:
                CameraFragment cameraFragment = this.fragment;
                try {
                    if (!cameraFragment.zoomButtonPressed) {
                        VolumeControlBinding volumeControlBinding = cameraFragment.binding;
                        if (volumeControlBinding != null) {
                            // 8 is View.GONE, so icon4 and then volumeSeek are hidden and take no
                            // layout space.
                            volumeControlBinding.icon4.setVisibility(8);
                            VolumeControlBinding volumeControlBinding2 = cameraFragment.binding;
                            if (volumeControlBinding2 != null) {
                                volumeControlBinding2.volumeSeek.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // While zoomButtonPressed is true the timer restarts itself, so the controls
                    // hide at the first one-second finish after the button is released.
                    start();
                    return;
                } catch (Exception e) {
                    CrashlyticsHandle crashlyticsHandle = Application.crashlytics;
                    Application.crashlytics.recordException(e);
                    return;
                }
            default:
                try {
                    this.fragment.updateThumbnail(false);
                    return;
                } catch (Exception e2) {
                    CrashlyticsHandle crashlyticsHandle2 = Application.crashlytics;
                    Application.crashlytics.recordException(e2);
                    return;
                }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.id) {
            case 1:
                return;
            default:
                return;
        }
    }
}
