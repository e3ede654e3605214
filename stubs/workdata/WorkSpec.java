// Stand-in for WorkManager's stored work description (WorkSpec): its id, when it may start and whether it needs charging.
package workdata;

public final class WorkSpec {
    public final String id;
    /** Wall-clock time (ms) before which the work is held back; 0 runs it at once. */
    public long startTime;
    public boolean requiresCharging;

    public WorkSpec(String id) {
        this.id = id;
    }
}
