// Stand-in for the analytics SDK's local event store: nothing is stored here, so an app id change has nothing to reset.
package app.measurement.service;

public final class LocalStore extends MeasurementContext {

    public LocalStore(AppMeasurement host) {
        super(host);
    }

    public void resetData() {
    }
}
