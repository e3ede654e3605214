// Stand-in for WorkManager's default WorkerFactory: a(context, className, params) builds the named worker, or null when it cannot.
package androidx.work;

import android.content.Context;

import work.WorkLogger;

public class WorkerFactory {
    public ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Throwable e) {
            WorkLogger.get().error("WorkerFactory", "Could not create worker " + className);
            return null;
        }
    }
}
