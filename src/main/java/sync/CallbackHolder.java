/*
 * Pairs a replaceable, possibly null callback with a dedicated lock object.
 */
package sync;

/**
 * A callback slot guarded by lock; DispatchRunnable kind 11 calls it while holding the lock.
 */
public final class CallbackHolder {
    public final Object lock = new Object();
    public CompletionCallback callback;
}
