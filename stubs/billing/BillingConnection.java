// Stand-in for the billing library's client. There is no store here: it connects at once, lists the products asked
// for, holds no purchase, and a purchase flow ends unpaid. Results come on the main thread; purchase updates go
// through purchases.ResultDispatcher to the listener given here.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import consent.ConsentHelper;
import purchases.ResultDispatcher;

public final class BillingConnection {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 2;

    public int state = DISCONNECTED;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingConnection(Context context, ResultDispatcher.Listener listener) {
        // The listener goes into a static field, so a later connection replaces it, unlike the
        // library's per-client listener.
        ResultDispatcher.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Logs a result with the reason and the operation it came from. */
    public void logResult(int reason, int operation, BillingOutcome outcome) {
        Log.d("BillingConnection", "reason " + reason + ", operation " + operation + ": " + outcome.code + " " + outcome.message);
    }

    public void startConnection(Consumer<BillingOutcome> onSetup) {
        BillingRequest request = new BillingRequest(this, onSetup);
        this.main.post(() -> {
            setState(CONNECTED);
            request.deliver(BillingOutcomes.ok);
        });
    }

    public void queryProduct(String productId, Consumer<ConsentHelper> onProduct) {
        // Null means not connected; the billing library instead reports a disconnected response
        // code.
        this.main.post(() -> onProduct.accept(this.state == CONNECTED ? new ConsentHelper(productId) : null));
    }

    public void queryPurchases(Consumer<List<String>> onPurchases) {
        this.main.post(() -> onPurchases.accept(Collections.emptyList()));
    }

    public void launchBillingFlow(Activity activity, ConsentHelper product) {
        this.main.post(() -> ResultDispatcher.dispatch(BillingOutcomes.userCanceled));
    }
}
