/*
 * On each run, increments the fragment's elapsedMillis by one on the timer's thread and then posts
 * a CameraUiTask (id 14) to the UI thread through contextPrepare; how much time one unit stands
 * for depends on how the task is scheduled.
 */
package app.camera;

import android.app.Activity;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ElapsedTimerTask extends TimerTask {
    public final CameraFragment fragment;

    public ElapsedTimerTask(CameraFragment cameraFragment) {
        super();
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.elapsedMillis++;
        Activity activity = cameraFragment.contextPrepare;
        if (activity != null) {
            activity.runOnUiThread(new CameraUiTask(14, cameraFragment));
        } else {
            // Throws when contextPrepare was never set; the counter has already been incremented
            // by then.
            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
            throw null;
        }
    }
}
