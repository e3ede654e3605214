// Stand-in for the analytics SDK's settings over the "com.google.android.gms.measurement.prefs" preferences (opened by
// start-up, TaskDispatcher kind 12) with its preference holders.
package app.measurement.service;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class MeasurementSettings extends MeasurementContext {
    public SharedPreferences preferences;
    public boolean hasBeenOpened;
    public HealthMonitorConfig healthMonitor;
    public final FirstOpenTracker firstOpen = new FirstOpenTracker(this);
    public final Pref<String> cachedPayload = new Pref<>(this, "cached_payload", null);
    public final Pref<String> instanceIdPreference = new Pref<>(this, "app_instance_id", null);
    public final Pref<String> rolloutState = new Pref<>(this, "rollout_state", null);
    public final Pref<Boolean> startupFlag = new Pref<>(this, "startup_done", false);
    /** The default event parameters start-up hands to the service; nothing in the app sets any, so it reads null. */
    public final Pref<Bundle> defaultParams = new Pref<>(null, null, null);

    public MeasurementSettings(AppMeasurement host) {
        super(host);
    }

    public SharedPreferences getPreferences() {
        AppMeasurement.requireReady(preferences);
        return preferences;
    }

    public MeasurementState getConsentState() {
        return MeasurementState.parse(getPreferences().getString("consent_settings", "--"));
    }

    /** A lower source number wins; 100 means nothing was saved. */
    public boolean acceptsConsentSource(int source) {
        return source <= getPreferences().getInt("consent_source", 100);
    }

    public void setDeferredCollection(boolean deferred) {
        getPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** A value under a key of the settings' preferences; without an owner (or before they open) it is kept in memory. */
    public static class Pref<T> {
        private final MeasurementSettings owner;
        private final String key;
        private final T defaultValue;
        private T value;

        public Pref(MeasurementSettings owner, String key, T defaultValue) {
            this.owner = owner;
            this.key = key;
            this.defaultValue = value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (owner == null || owner.preferences == null) return value;
            Object stored = owner.preferences.getAll().get(key);
            return stored == null ? defaultValue : (T) stored;
        }

        /**
         * Integers, Bundles and any other type are saved as their toString() text here; the SDK's
         * preference holders each store one fixed type.
         */
        public void set(T v) {
            value = v;
            if (owner == null || owner.preferences == null) return;
            SharedPreferences.Editor editor = owner.preferences.edit();
            if (v == null) editor.remove(key);
            else if (v instanceof Boolean) editor.putBoolean(key, (Boolean) v);
            else if (v instanceof Long) editor.putLong(key, (Long) v);
            else editor.putString(key, v.toString());
            editor.apply();
        }
    }
}
