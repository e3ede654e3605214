// Stand-in for the analytics SDK's worker: one background thread, started on first use, whose Handler runs the
// measurement tasks.
package app.measurement.service;

import android.os.Handler;
import android.os.HandlerThread;

public final class WorkerHost {
    private volatile HandlerThread thread;
    private Handler handler;

    public synchronized void ensureStarted() {
        if (thread == null) {
            HandlerThread started = new HandlerThread("Measurement Worker");
            started.start();
            handler = new Handler(started.getLooper());
            thread = started;
        }
    }

    public synchronized Handler getScheduler() {
        ensureStarted();
        return handler;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Call expected from worker thread");
    }
}
