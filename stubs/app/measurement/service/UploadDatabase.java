// Stand-in for the analytics service's upload database: rows in memory.
package app.measurement.service;

import java.util.ArrayList;
import java.util.List;

public final class UploadDatabase extends MeasurementContext {
    public final List<Object> rows = new ArrayList<>();
    public boolean prepared;

    public UploadDatabase(UploadController controller) {
        super(controller);
    }

    public void prepare() {
        prepared = true;
    }
}
