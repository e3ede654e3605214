// Stand-in for the analytics SDK's session tracker: its hub, its engagement, the session start and its worker thread.
package app.measurement.service;

public final class SessionTracker {
    public final Object hub;
    public final EngagementTracker engagement = new EngagementTracker(new EngagementTimer());
    private final WorkerHost worker;
    public long sessionStart;

    public SessionTracker(Object hub, WorkerHost worker) {
        this.hub = hub;
        this.worker = worker;
    }

    public void verifyThread() {
        worker.checkOnWorkerThread();
    }

    /** Starts a new session with no engagement yet. */
    public void reset() {
        sessionStart = System.currentTimeMillis();
        engagement.total = 0;
    }
}
