// Stand-in for the analytics SDK's health monitor settings: the preference keys and the sampling interval.
package app.measurement.service;

public final class HealthMonitorConfig {
    public MeasurementSettings settings;
    public String startKey;
    public String countKey;
    public String valueKey;
    public long interval;
}
