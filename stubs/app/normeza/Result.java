// Stand-in for Play services tasks: a task's outcome (a value, an error or a cancellation) and the listener entries
// waiting on it. The first outcome set stays; each entry is delivered once, when the task is done and flushed.
package app.normeza;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class Result {
    private final Object lock = new Object();
    private boolean complete;
    public boolean canceled;
    private Object value;
    private Exception error;
    public final List<ListenerEntry> listeners = Collections.synchronizedList(new ArrayList<ListenerEntry>());

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && error == null;
        }
    }

    /** The value; a failed task throws ExecutionFailure with its error, a cancelled one CancellationException. */
    public Object getValue() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (error != null) {
                throw new ExecutionFailure(error);
            }
            return value;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean setValue(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.value = value;
        }
        flushListeners();
        return true;
    }

    public boolean setError(Exception error) {
        ValueComparator.checkNotNull(error);
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.error = error;
        }
        flushListeners();
        return true;
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flushListeners();
        return true;
    }

    public Result addSuccessListener(Executor executor, SuccessListener listener) {
        listeners.add(new ListenerEntry(executor, listener));
        flushListeners();
        return this;
    }

    public Result addFailureListener(Executor executor, FailureListener listener) {
        listeners.add(new ListenerEntry(executor, listener));
        flushListeners();
        return this;
    }

    public Result addCompleteListener(Executor executor, CompleteListener listener) {
        listeners.add(new ListenerEntry(executor, listener));
        flushListeners();
        return this;
    }

    /** The continuation's return value completes the returned task (TaskDispatcher kind 22). */
    public Result continueWith(Executor executor, Continuation continuation) {
        return chain(executor, 22, continuation);
    }

    /** The continuation returns a task whose outcome completes the returned task (TaskDispatcher kind 23). */
    public Result continueWithTask(Executor executor, Continuation continuation) {
        return chain(executor, 23, continuation);
    }

    /** On success the continuation's task completes the returned task (kind 27); else the outcome passes on. */
    public Result onSuccessTask(Executor executor, ValueContinuation continuation) {
        Result next = new Result();
        listeners.add(new ListenerEntry(executor, 27, null, continuation, next));
        flushListeners();
        return next;
    }

    private Result chain(Executor executor, int kind, Continuation continuation) {
        Result next = new Result();
        listeners.add(new ListenerEntry(executor, kind, new ContinuationTask(continuation, next), new Object(), next));
        flushListeners();
        return next;
    }

    /** Once the task is done, hands every waiting entry the outcome and forgets the entries. */
    public void flushListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry[] pending;
        synchronized (listeners) {
            pending = listeners.toArray(new ListenerEntry[0]);
            listeners.clear();
        }
        for (ListenerEntry entry : pending) {
            entry.deliver(this);
        }
    }
}
