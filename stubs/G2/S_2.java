// Stand-in for the consent SDK's consent information under its short name: a() tells whether ads may be requested;
// c is the lock of the update flag d; b is the component. Its listener types are nested here.
package G2;

import consent.ConsentInfo;
import consent.FormError;

public final class S_2 extends ConsentInfo {
    public final b_2 b;
    public final Object c = new Object();
    public boolean d;

    public S_2(b_2 b) {
        this.b = b;
    }

    /** Ads may be requested once consent is not required or has been obtained. */
    public boolean a() {
        return this.status == NOT_REQUIRED || this.status == OBTAINED;
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
