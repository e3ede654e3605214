// Stand-in for WorkManager's ListenableWorker (work-runtime is not a dependency): a unit of work with its context and parameters, begun by startWork().
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.PendingResult;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public final Executor getTaskExecutor() {
        return params.taskExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    public abstract PendingResult startWork();
}
