// Stand-in for the analytics SDK's component base: a part of the measurement hub (or of the upload controller) that is
// set up once, counts itself on its host when it is, and runs on the hub's worker thread.
package app.measurement.service;

public class MeasurementContext {
    public final Object host;
    public boolean initialized;

    public MeasurementContext(Object host) {
        this.host = host;
    }

    public static void requireInitialized(MeasurementContext component) {
        AppMeasurement.requireReady(component);
        if (!component.initialized) throw new IllegalStateException("Component not initialized");
    }

    public void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        if (host instanceof UploadController) ((UploadController) host).initializedCount++;
        else ((AppMeasurement) host).onComponentInitialized();
        initialized = true;
    }

    public void ensureInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public void checkOnWorkerThread() {
        ((AppMeasurement) host).scheduler.checkOnWorkerThread();
    }
}
