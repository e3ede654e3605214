// Stand-in for the analytics SDK's holder of the measurement hub (used by the consent store and the install-referrer
// request).
package app.measurement.service;

public final class ServiceHolder {
    public final AppMeasurement measurement;

    public ServiceHolder(AppMeasurement measurement) {
        this.measurement = measurement;
    }

    public boolean hasConsent() {
        return measurement.consentStore.consent.isGranted(ConsentType.ANALYTICS_STORAGE);
    }

    /** A payload cached while consent was missing is dropped once consent is there. */
    public boolean needsReset() {
        return measurement.settings.cachedPayload.get() != null;
    }
}
