// Stand-in for the analytics SDK's local event store: its rows are kept in memory; an app id change resets them.
package app.measurement.service;

import java.util.ArrayList;
import java.util.List;

public final class LocalStore extends MeasurementContext {
    public final List<Object> rows = new ArrayList<>();

    public LocalStore(AppMeasurement host) {
        super(host);
    }

    public void resetData() {
        rows.clear();
    }
}
