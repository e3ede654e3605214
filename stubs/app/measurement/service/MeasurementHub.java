// Stand-in for the analytics SDK's hub as the session code sees it: the hub's logger, its persisted state, the flag
// keeping engagement on background, and the event log.
package app.measurement.service;

public final class MeasurementHub {
    public final Logger logger;
    public final PersistedState state;
    public final FlagDefinitions config = FlagDefinitions.backgroundEngagement;
    public final EventLogger eventLogger = new EventLogger();

    public MeasurementHub(AppMeasurement measurement) {
        logger = measurement.logger;
        state = new PersistedState(measurement.settings);
    }

    public static void checkLogger(Logger logger) {
        AppMeasurement.requireReady(logger);
    }

    public static void checkState(PersistedState state) {
        AppMeasurement.requireReady(state);
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        AppMeasurement.requireReady(eventLogger);
    }
}
