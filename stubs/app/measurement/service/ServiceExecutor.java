// Stand-in for the analytics SDK's client of the measurement service: the connected service (none here unless one is
// set), the tasks run against it on the worker thread.
package app.measurement.service;

import android.content.ComponentName;

import app.measurement.task.ExecutionTask;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceExecutor extends MeasurementContext {
    public RemoteMeasurementService service;

    public ServiceExecutor(AppMeasurement host) {
        super(host);
    }

    public AppInfo buildAppInfo(boolean forUpload) {
        AppIdentity identity = ((AppMeasurement) host).getIdentity();
        return new AppInfo(identity.getPackageName(), identity.getGmpAppId(), identity.admobAppId);
    }

    /**
     * Runs the task at once; the SDK's client queues it and connects to the service first when it
     * is not connected.
     */
    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        task.run();
    }

    public void requestInstanceId(AtomicReference<String> result) {
        runOnService(new ExecutionTask(this, buildAppInfo(false), result, 0, false));
    }

    public void onServiceCall() {
    }

    public void disconnect() {
        service = null;
    }

    public void resetState() {
    }

    public static void onServiceDisconnected(ServiceExecutor executor, ComponentName name) {
        if (executor.service != null) {
            executor.service = null;
            ((AppMeasurement) executor.host).logger.verbose.logArg(name, "Disconnected from device MeasurementService");
        }
    }
}
