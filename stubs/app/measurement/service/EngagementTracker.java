// Stand-in for the analytics SDK's engagement tracker: the engagement time recorded so far and its timer.
package app.measurement.service;

public final class EngagementTracker {
    public final Object timer;
    public long total;

    public EngagementTracker(EngagementTimer timer) {
        this.timer = timer;
    }

    public void record(long elapsed, boolean force, boolean background) {
        total += elapsed;
    }
}
