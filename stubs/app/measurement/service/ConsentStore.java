// Stand-in for the analytics SDK's consent and collection state: the consent in force (saved with its source in the
// measurement preferences), the app instance id, the event interceptor and whether collection runs.
package app.measurement.service;

import android.content.SharedPreferences;

import app.events.EventInterceptor;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentStore extends MeasurementContext {
    public final ServiceHolder serviceHolder;
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public EventInterceptor interceptor;
    public MeasurementState consent = MeasurementState.DEFAULT;
    public boolean collecting;

    public ConsentStore(AppMeasurement host) {
        super(host);
        serviceHolder = new ServiceHolder(host);
    }

    /** Saves the state when its source is accepted (a lower number wins). */
    public void updateConsent(MeasurementState state, int source, long time) {
        MeasurementSettings settings = ((AppMeasurement) host).settings;
        if (!settings.acceptsConsentSource(source)) return;
        settings.getPreferences().edit().putString("consent_settings", state.toString()).putInt("consent_source", source).apply();
        consent = state;
    }

    public void applyConsent(MeasurementState state) {
        consent = state;
    }

    public void startCollection() {
        collecting = true;
    }

    public void setCollectionEnabled(Boolean enabled, boolean persist) {
        AppMeasurement measurement = (AppMeasurement) host;
        measurement.enabled = enabled;
        if (persist) {
            SharedPreferences.Editor editor = measurement.settings.getPreferences().edit();
            if (enabled == null) editor.remove("measurement_enabled");
            else editor.putBoolean("measurement_enabled", enabled);
            editor.apply();
        }
        collecting = measurement.isEnabled();
    }
}
