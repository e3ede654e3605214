// Stand-in for the analytics SDK's stored time value (0 when never set).
package app.measurement.service;

public class TimeValue extends MeasurementSettings.Pref<Long> {
    public TimeValue(MeasurementSettings owner, String key) {
        super(owner, key, 0L);
    }
}
