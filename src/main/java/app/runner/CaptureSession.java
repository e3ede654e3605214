/*
 * Wraps one CaptureListener, fixed at construction, for TaskDispatcher kind 3 to reach.
 */
package app.runner;

import app.reporting.CaptureListener;

/** A finished capture: who is told of the saved file (TaskDispatcher kind 3). */
public final class CaptureSession {
    public final CaptureListener listener;

    public CaptureSession(CaptureListener listener) {
        this.listener = listener;
    }
}
