// Stand-in for the consent SDK's form-flow continuation: tells the listener the flow ended, with or without an error.
package launch;

import android.app.Activity;

import consent.ConsentInfo;
import consent.FormError;

public final class ConsentContinuation {
    public final ConsentInfo listener;
    public final Activity activity;

    public ConsentContinuation(ConsentInfo listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void proceed() {
        this.listener.onFormDismissed(null);
    }

    public void fail(FormError error) {
        this.listener.onFormDismissed(error);
    }
}
