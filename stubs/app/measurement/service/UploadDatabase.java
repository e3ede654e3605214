// Stand-in for the analytics service's upload database: nothing is stored here, so preparing it has nothing to do.
package app.measurement.service;

public final class UploadDatabase extends MeasurementContext {

    public UploadDatabase(UploadController controller) {
        super(controller);
    }

    public void prepare() {
    }
}
