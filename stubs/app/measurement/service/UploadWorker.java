// Stand-in for the analytics service's upload worker component.
package app.measurement.service;

public final class UploadWorker extends MeasurementContext {
    public final int kind;

    public UploadWorker(UploadController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}
