// Stand-in for WorkManager's Result.failure(): the work failed and is not retried.
package work;

public final class FailureResult extends WorkResult {
}
