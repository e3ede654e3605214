// Stand-in for Play services tasks: thrown by Result.getValue() on a failed task, the task's error as cause.
package app.normeza;

public final class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
