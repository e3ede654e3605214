/*
 * Reacts to a successful consent-information update by asking ConsentComponent to load the form
 * and show it for the stored activity and consent information. Any exception from loading or
 * showing is reported to Crashlytics instead of reaching the caller.
 */
package listeners;

import G2.S_2;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

import consent.ConsentComponent;

/**
 * Kind 5: once the consent information is updated, the consent form is shown if one is required.
 */
public final class ConsentUpdateListener implements S_2.SuccessListener {
    public final PrepareActivity activity;
    public final S_2 consentInfo;

    public ConsentUpdateListener(PrepareActivity activity, int kind, S_2 consentInfo) {
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        try {
            ConsentComponent.loadAndShowFormIfRequired(this.activity, this.consentInfo);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
