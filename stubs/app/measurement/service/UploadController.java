// Stand-in for the analytics service's upload controller: the upload components DispatchRunnable kind 9 sets up and
// counts; processing sends nothing, as there is no network here.
package app.measurement.service;

public final class UploadController {
    private final WorkerHost scheduler;
    private final Logger logger = new Logger();
    private final ComponentRegistry registry = new ComponentRegistry();
    public final ServiceContext serviceContext;
    public UploadHelper helper;
    public UploadDatabase database;
    public UploadTimer timer;
    public UploadValidator validator;
    public UploadWorker worker;
    public UploadAnalyzer analyzer;
    public UploadQueue queue;
    /** Database, timer, validator, worker, analyzer. */
    public final int expectedCount = 5;
    public int initializedCount;
    public boolean initialized;

    public UploadController(WorkerHost scheduler, ServiceContext serviceContext) {
        this.scheduler = scheduler;
        this.serviceContext = serviceContext;
    }

    public WorkerHost scheduler() {
        return scheduler;
    }

    public ComponentRegistry registry() {
        return registry;
    }

    public Logger logger() {
        return logger;
    }

    public long clock() {
        return System.currentTimeMillis();
    }

    public static void checkInitialized(MeasurementContext component) {
        MeasurementContext.requireInitialized(component);
    }

    public void startProcessing() {
        scheduler.checkOnWorkerThread();
        logger.verbose.log("Upload processing, no network: nothing sent");
    }
}
