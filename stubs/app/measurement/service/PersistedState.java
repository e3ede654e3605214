// Stand-in for the analytics SDK's persisted session state in the measurement preferences.
package app.measurement.service;

public final class PersistedState {
    public final MeasurementSettings.Pref<Boolean> backgroundFlag;

    public PersistedState(MeasurementSettings settings) {
        backgroundFlag = new MeasurementSettings.Pref<>(settings, "app_backgrounded", false);
    }
}
