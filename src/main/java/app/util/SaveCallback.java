/*
 * Passes a saved photo file to the main thread by posting a kind 3 TaskDispatcher that carries a
 * new CaptureSession for the target.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.reporting.CaptureListener;
import app.runner.CaptureSession;
import app.runner.TaskDispatcher;

import java.io.File;

/**
 * Hands a saved photo to the camera screen on the main thread (TaskDispatcher kind 3).
 */
public final class SaveCallback {
    public final Object target;

    public SaveCallback(int kind, Object target) {
        this.target = target;
    }

    public final void onSaved(File file) {
        CaptureSession session = new CaptureSession(new CaptureListener(target));
        // onSaved is called from the save task's worker thread. The Handler on the main looper
        // moves the hand-off onto the main thread.
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(session, 3, file));
    }
}
