// Stand-in for the analytics service's upload validator component.
package app.measurement.service;

public final class UploadValidator extends MeasurementContext {
    public UploadValidator(UploadController controller) {
        super(controller);
    }
}
