// Stand-in for the billing library's shared results.
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome ok = new BillingOutcome(0, "");
    public static final BillingOutcome userCanceled = new BillingOutcome(1, "The purchase was not made.");
    public static final BillingOutcome errorResult = new BillingOutcome(6, "An internal error occurred.");
}
