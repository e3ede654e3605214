// Stand-in for the analytics SDK's scheduled task: scheduledAt is non-zero while a run is due (TaskDispatcher kind 10
// clears it), execute() does the work.
package app.measurement.service;

public abstract class ScheduledTask {
    public volatile long scheduledAt;

    public abstract void execute();
}
