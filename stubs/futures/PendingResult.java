// Stand-in for WorkManager's SettableFuture: set once with a value or an error; listeners run on their executors when it is done.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class PendingResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable error) {
        return complete(null, error);
    }

    /** Completes this result the way other completes. */
    public void setFuture(PendingResult other) {
        // Until other completes, this result is still open to set and setException, and no
        // cancellation passes between the two; SettableFuture.setFuture claims the result at once
        // and returns whether it could.
        other.addListener(() -> {
            if (other.error != null) {
                setException(other.error);
            } else {
                set(other.value);
            }
        }, Runnable::run);
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    private boolean complete(Object value, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.value = value;
            this.error = error;
            done = true;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }
}
