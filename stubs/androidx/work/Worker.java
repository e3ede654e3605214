// Stand-in for WorkManager's Worker: doWork() runs on the background executor (DispatchRunnable kind 10) and its result lands in B.
package androidx.work;

import android.content.Context;

import app.runner.DispatchRunnable;
import futures.PendingResult;
import work.WorkResult;

public abstract class Worker extends ListenableWorker {
    public final PendingResult B = new PendingResult();

    public Worker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public abstract WorkResult doWork();

    @Override
    public final PendingResult startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(10, this));
        return B;
    }
}
