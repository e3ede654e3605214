// Stand-in for the billing library's result: a response code (0 OK) and a debug message.
package billing;

public final class BillingOutcome {
    public final int code;
    public final String message;

    public BillingOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
