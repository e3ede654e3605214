// Stand-in for the billing library's purchases-updated dispatch: hands a result and the purchased product ids to the
// listener the billing client was created with.
package purchases;

import java.util.Collections;
import java.util.List;

import billing.BillingOutcome;

public final class ResultDispatcher {
    public static Listener listener;

    public static void dispatch(BillingOutcome outcome) {
        dispatch(outcome, Collections.emptyList());
    }

    public static void dispatch(BillingOutcome outcome, List<String> productIds) {
        Listener current = listener;
        if (current != null) {
            current.onPurchasesUpdated(outcome, productIds);
        }
    }

    public interface Listener {
        void onPurchasesUpdated(BillingOutcome outcome, List<String> productIds);
    }
}
