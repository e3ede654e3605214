// Stand-in for WorkManager's Scheduler interface: takes work to be run.
package app.work.scheduling;

import workdata.WorkSpec;

public interface Scheduler {
    void schedule(WorkSpec workSpec);
}
