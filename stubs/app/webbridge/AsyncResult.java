// Stand-in for the ads SDK's JavaScript bridge: an answer that arrives later. Nothing here ever answers (there is no
// bridge), so a subscriber is never called.
package app.webbridge;

import app.callbacks.ReferenceCallback;
import app.handlers.FailureHandler;

public final class AsyncResult {
    public void subscribe(ReferenceCallback onSuccess, FailureHandler onFailure) {
    }
}
