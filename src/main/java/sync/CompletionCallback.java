/*
 * Single-method callback with no arguments and no result, usable as a lambda.
 */
package sync;

public interface CompletionCallback {
    void onComplete();
}
