// Stand-in for WorkManager's Result.retry(): the work is to be run again later.
package work;

public final class RetryResult extends WorkResult {
}
