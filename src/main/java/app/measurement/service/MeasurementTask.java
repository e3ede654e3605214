/*
 * A Runnable whose kind picks one of two jobs. It either queues an ExecutionTask built from fresh
 * AppInfo on the service executor, or sends the service's enabled flag to the callback. Both paths
 * read shared state through the service's w field.
 */
package app.measurement.service;

import app.measurement.task.ExecutionTask;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.L callback;


    public MeasurementTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.L callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    public final int kind;
    // Kind 0 posts a task to the service executor; any other kind reports the enabled flag to the callback.
    @Override
    public final void run() { switch (this.kind) {
        case 0:
            ServiceExecutor executor = this.service.w.getServiceExecutor();
            // The thread check and initialization run before buildAppInfo, so the AppInfo is only
            // built once both have passed.
            executor.checkOnWorkerThread();
            executor.ensureInitialized();
            final AppInfo appInfo = executor.buildAppInfo(false);
            // The callback goes to the ExecutionTask along with the fixed values 9 and false, so
            // run() itself never calls it on this path.
            executor.runOnService(new ExecutionTask(executor, appInfo, this.callback, 9, false));
            return;
        default:
            final AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
            EventManager manager = appMeasurementDynamiteService.w.eventManager;
            // The manager is checked before sendBoolean uses it.
            MeasurementContext.requireInitialized(manager);
            // A null enabled value counts as false, so the callback gets false until the flag has
            // been set.
            final boolean enabled = appMeasurementDynamiteService.w.enabled != null && appMeasurementDynamiteService.w.enabled.booleanValue();
            manager.sendBoolean(this.callback, enabled);
            return;
    }}
}
