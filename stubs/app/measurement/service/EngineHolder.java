// Stand-in for the analytics service's holder of its engine.
package app.measurement.service;

public final class EngineHolder {
    public final MeasurementEngine engine;

    public EngineHolder(MeasurementEngine engine) {
        this.engine = engine;
    }
}
