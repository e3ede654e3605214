// Stand-in for the consent SDK's consent-information update task: there is no consent service here and consent is
// not required, so the status becomes NOT_REQUIRED; the listeners are called on the main thread.
package G2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c2.c_2;
import consent.ConsentError;

public final class U_2 implements Runnable {
    public final b_2 manager;
    public final Activity activity;
    public final c_2 parameters;
    public final S_2.SuccessListener success;
    public final S_2.FailureListener failure;
    public final int kind;

    public U_2(b_2 manager, Activity activity, c_2 parameters, S_2.SuccessListener success, S_2.FailureListener failure, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            S_2 info = (S_2) this.manager.C.a_4();
            info.status = S_2.NOT_REQUIRED;
            main.post(this.success::onConsentInfoUpdateSuccess);
        } catch (RuntimeException e) {
            main.post(() -> this.failure.onConsentInfoUpdateFailure(new ConsentError(String.valueOf(e.getMessage()), 1).toFormError()));
        }
    }
}
