// Stand-in for the analytics SDK's stored first-open time.
package app.measurement.service;

public final class FirstOpenTracker extends TimeValue {
    public FirstOpenTracker(MeasurementSettings owner) {
        super(owner, "first_open_time");
    }
}
