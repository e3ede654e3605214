// Stand-in for the analytics SDK's engagement timer.
package app.measurement.service;

public final class EngagementTimer {
    /** Nothing here schedules the timer, so there is nothing to cancel. */
    public void cancel() {
    }
}
