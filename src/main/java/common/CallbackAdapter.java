package common;

import G2.S_2;

import consent.FormError;

/**
 * Small callbacks picked by kind. 27: a failed consent update is recorded.
 */
public final class CallbackAdapter implements S_2.FailureListener {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        switch (this.kind) {
            case 27:
                com.bumptech.glide.e_2.i().a(new Exception("Consent update failed (" + error.getErrorCode() + "): " + error.getMessage()));
                return;
        }
    }
}
