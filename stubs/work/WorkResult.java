// Stand-in for WorkManager's ListenableWorker.Result: what a worker's run ended in.
package work;

public abstract class WorkResult {
}
