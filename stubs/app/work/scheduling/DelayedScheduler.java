// Stand-in for WorkManager's DelayedWorkTracker: holds work until its start time, then hands it to the
// delegate scheduler (the default TaskDispatcher kind).
package app.work.scheduling;

import android.os.Handler;
import android.os.Looper;

import app.runner.TaskDispatcher;
import workdata.WorkSpec;

public final class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    /**
     * Unlike WorkManager, rescheduling the same work here leaves its earlier post still pending.
     */
    public void schedule(WorkSpec workSpec) {
        // Kind 29 is not one of TaskDispatcher's own cases, so it runs the default: scheduling work.
        handler.postDelayed(new TaskDispatcher(this, 29, workSpec), Math.max(0L, workSpec.startTime - System.currentTimeMillis()));
    }
}
