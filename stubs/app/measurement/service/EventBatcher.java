// Stand-in for the analytics SDK's event batcher: a component start-up sets up and counts.
package app.measurement.service;

public final class EventBatcher extends MeasurementContext {
    public EventBatcher(AppMeasurement host) {
        super(host);
    }
}
