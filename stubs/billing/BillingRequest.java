// Stand-in for the billing library's pending request on a connection: its result goes to the caller's callback.
package billing;

import java.util.function.Consumer;

public final class BillingRequest {
    public final BillingConnection connection;
    public final Consumer<BillingOutcome> callback;

    public BillingRequest(BillingConnection connection, Consumer<BillingOutcome> callback) {
        this.connection = connection;
        this.callback = callback;
    }

    public void deliver(BillingOutcome outcome) {
        this.callback.accept(outcome);
    }
}
