// Stand-in for the analytics service's engine: the app it was started for and the tasks handed to it, run in order on
// its worker thread. Nothing here reads conditional user properties back, so setting or removing one keeps nothing.
package app.measurement.service;

import java.util.List;

public final class MeasurementEngine {
    private final WorkerHost scheduler;
    private final AppInfo app;
    public boolean initialized;
    public List<Runnable> pendingTasks;

    public MeasurementEngine(WorkerHost scheduler, AppInfo app) {
        this.scheduler = scheduler;
        this.app = app;
    }

    public void verifyInitialized() {
        if (!initialized) throw new IllegalStateException("Engine is not initialized");
    }

    public WorkerHost getScheduler() {
        return scheduler;
    }

    /** The engine knows only the app it was started for. */
    public AppInfo getAppInfo(String appId) {
        return app.appId.equals(appId) ? app : null;
    }

    public void setConditional(ConditionalProperty property, AppInfo app) {
    }

    public void removeConditional(ConditionalProperty property, AppInfo app) {
    }

    public void processPending() {
        while (!pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }
}
