// Stand-in for WorkManager's small internal runnables; kind 7 passes a delegate's result on to its ConstraintTrackingWorker.
package runnables;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.PendingResult;
import work.RetryResult;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskRunnable(Object target, Object argument, int kind, boolean unused) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 7: constraints lost while the delegate ran (D) give a retry; else the delegate's result.
        ConstraintTrackingWorker work = (ConstraintTrackingWorker) target;
        synchronized (work.C) {
            if (work.D) {
                work.E.set(new RetryResult());
            } else {
                work.E.setFuture((PendingResult) argument);
            }
        }
    }
}
