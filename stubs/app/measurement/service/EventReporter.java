// Stand-in for the analytics SDK's event reporter: the component holding the session tracker.
package app.measurement.service;

public final class EventReporter extends MeasurementContext {
    public final SessionTracker sessionTracker;

    public EventReporter(AppMeasurement host) {
        super(host);
        sessionTracker = new SessionTracker(new MeasurementHub(host), host.scheduler);
    }
}
