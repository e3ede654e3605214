// Stand-in for the ads SDK's JavaScript bridge: an answer that arrives later; subscribers get the value or the
// failure once it is known (at once when it already is).
package app.webbridge;

import app.callbacks.ReferenceCallback;
import app.handlers.FailureHandler;

public final class AsyncResult {
    private boolean done;
    private Object value;
    private Throwable error;
    private ReferenceCallback onSuccess;
    private FailureHandler onFailure;

    public void subscribe(ReferenceCallback onSuccess, FailureHandler onFailure) {
        synchronized (this) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
            if (!done) {
                return;
            }
        }
        deliver();
    }

    public void complete(Object value) {
        finish(value, null);
    }

    public void fail(Throwable error) {
        finish(null, error);
    }

    private void finish(Object value, Throwable error) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            if (onSuccess == null) {
                return;
            }
        }
        deliver();
    }

    private void deliver() {
        if (error != null) {
            onFailure.onFailure(error);
        } else {
            onSuccess.onSuccess(value);
        }
    }
}
