// Stand-in for the analytics service's engine: known apps and their conditional user properties in memory, and the
// tasks handed to it, run in order on its worker thread.
package app.measurement.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementEngine {
    private final WorkerHost scheduler;
    public boolean initialized;
    public List<Runnable> pendingTasks;
    public final Map<String, AppInfo> apps = new HashMap<>();
    public final Map<String, ConditionalProperty> conditionals = new HashMap<>();

    public MeasurementEngine(WorkerHost scheduler) {
        this.scheduler = scheduler;
    }

    public void verifyInitialized() {
        if (!initialized) throw new IllegalStateException("Engine is not initialized");
    }

    public WorkerHost getScheduler() {
        return scheduler;
    }

    public AppInfo getAppInfo(String appId) {
        return apps.get(appId);
    }

    public void setConditional(ConditionalProperty property, AppInfo app) {
        conditionals.put(app.appId + "/" + property.userProperty.name, property);
    }

    public void removeConditional(ConditionalProperty property, AppInfo app) {
        conditionals.remove(app.appId + "/" + property.userProperty.name);
    }

    public void processPending() {
        while (!pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }
}
