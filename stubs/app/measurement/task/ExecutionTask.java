// Stand-in for the analytics SDK's call on the measurement service for an app. No measurement service is ever connected
// here (ServiceExecutor.service stays null), so each call logs that and hands on no app instance id: kind 9 to a
// callback (under "r"), kind 10 (the start-up settings bundle) nowhere, any other kind into an AtomicReference.
package app.measurement.task;

import android.os.Bundle;

import app.measurement.service.AppInfo;
import app.measurement.service.AppMeasurement;
import app.measurement.service.ServiceExecutor;

import com.google.android.gms.internal.measurement.L;

import java.util.concurrent.atomic.AtomicReference;

public final class ExecutionTask implements Runnable {
    private final ServiceExecutor executor;
    private final Object target;
    private final int kind;

    /**
     * appInfo and the final flag are ignored here; the SDK's task passes the app info on to its
     * service call.
     */
    public ExecutionTask(ServiceExecutor executor, AppInfo appInfo, Object target, int kind, boolean unused) {
        this.executor = executor;
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ((AppMeasurement) executor.host).logger.error.log("Failed to reach the measurement service: not connected");
        if (kind == 9) {
            Bundle result = new Bundle();
            result.putString("r", null);
            ((L) target).a(result);
        } else if (kind != 10) {
            ((AtomicReference<String>) target).set(null);
        }
    }
}
