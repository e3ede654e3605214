// Stand-in for Play services tasks: one listener waiting on a task, with the executor it runs on. kind is the
// TaskDispatcher kind that delivers to it (22 continueWith, 23 continueWithTask, 24 complete, 25 failure, 26 success,
// 27 onSuccessTask; 0 a cancel listener). subject is the lock deliveries hold, or kind 27's continuation. As a listener
// itself it passes an outcome on to resultTask.
package app.normeza;

import java.util.concurrent.Executor;

import app.runner.TaskDispatcher;

public final class ListenerEntry implements SuccessListener, FailureListener, CancelListener {
    public final Executor executor;
    public final int kind;
    public Object listener;
    public final Object subject;
    public final Result resultTask;

    ListenerEntry(Executor executor, int kind, Object listener, Object subject, Result resultTask) {
        this.executor = executor;
        this.kind = kind;
        this.listener = listener;
        this.subject = subject;
        this.resultTask = resultTask;
    }

    public ListenerEntry(Executor executor, CancelListener listener) {
        this(executor, 0, listener, new Object(), null);
    }

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this(executor, 26, listener, new Object(), null);
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this(executor, 25, listener, new Object(), null);
    }

    public ListenerEntry(Executor executor, CompleteListener listener) {
        this(executor, 24, listener, new Object(), null);
    }

    void deliver(final Result result) {
        switch (kind) {
            case 22:
            case 23:
                executor.execute(new TaskDispatcher(listener, kind, result));
                break;
            case 24:
                executor.execute(new TaskDispatcher(this, 24, result));
                break;
            case 25:
                if (!result.canceled && result.getError() != null) {
                    executor.execute(new TaskDispatcher(this, 25, result));
                }
                break;
            case 26:
                if (result.isSuccessful()) {
                    executor.execute(new TaskDispatcher(this, 26, result));
                }
                break;
            case 27:
                if (result.isSuccessful()) {
                    executor.execute(new TaskDispatcher(this, 27, result));
                } else if (result.canceled) {
                    onCanceled();
                } else {
                    onFailure(result.getError());
                }
                break;
            default:
                if (result.canceled) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (subject) {
                                if (listener != null) {
                                    ((CancelListener) listener).onCanceled();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        resultTask.setValue(value);
    }

    @Override
    public void onFailure(Exception error) {
        resultTask.setError(error);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
