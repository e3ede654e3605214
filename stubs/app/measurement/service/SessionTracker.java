// Stand-in for the analytics SDK's session tracker: its hub, its engagement and its worker thread.
package app.measurement.service;

public final class SessionTracker {
    public final Object hub;
    public final EngagementTracker engagement = new EngagementTracker(new EngagementTimer());
    private final WorkerHost worker;

    public SessionTracker(Object hub, WorkerHost worker) {
        this.hub = hub;
        this.worker = worker;
    }

    public void verifyThread() {
        worker.checkOnWorkerThread();
    }

    /** Starts a new session; nothing here keeps session data. */
    public void reset() {
    }
}
