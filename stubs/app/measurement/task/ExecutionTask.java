// Stand-in for the analytics SDK's call on the measurement service for an app: kind 9 hands the app instance id to a
// callback (under "r"), kind 10 sends a settings bundle, any other kind puts the app instance id in an AtomicReference.
// Without a connected service it logs and hands on null.
package app.measurement.task;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.service.AppInfo;
import app.measurement.service.AppMeasurement;
import app.measurement.service.Logger;
import app.measurement.service.RemoteMeasurementService;
import app.measurement.service.ServiceExecutor;

import com.google.android.gms.internal.measurement.L;

import java.util.concurrent.atomic.AtomicReference;

public final class ExecutionTask implements Runnable {
    private final ServiceExecutor executor;
    private final AppInfo appInfo;
    private final Object target;
    private final int kind;

    public ExecutionTask(ServiceExecutor executor, AppInfo appInfo, Object target, int kind, boolean unused) {
        this.executor = executor;
        this.appInfo = appInfo;
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Logger logger = ((AppMeasurement) executor.host).logger;
        RemoteMeasurementService service = executor.service;
        String instanceId = null;
        try {
            if (service == null) {
                logger.error.log("Failed to reach the measurement service: not connected");
            } else {
                if (kind == 10) service.setConsentSettings((Bundle) target, appInfo);
                else instanceId = service.getAppInstanceId(appInfo);
                executor.onServiceCall();
            }
        } catch (RemoteException e) {
            logger.error.logArg(e, "Failed to call the measurement service");
        }
        if (kind == 9) {
            Bundle result = new Bundle();
            result.putString("r", instanceId);
            ((L) target).a(result);
        } else if (kind != 10) {
            ((AtomicReference<String>) target).set(instanceId);
        }
    }
}
