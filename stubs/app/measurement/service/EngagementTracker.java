// Stand-in for the analytics SDK's engagement tracker: its timer; recorded engagement goes nowhere (no service).
package app.measurement.service;

public final class EngagementTracker {
    public final Object timer;

    public EngagementTracker(EngagementTimer timer) {
        this.timer = timer;
    }

    public void record(long elapsed, boolean force, boolean background) {
    }
}
