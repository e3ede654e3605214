// Stand-in for the analytics SDK's engagement timer.
package app.measurement.service;

public final class EngagementTimer {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
