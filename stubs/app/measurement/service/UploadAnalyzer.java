// Stand-in for the analytics service's upload analyzer component.
package app.measurement.service;

public final class UploadAnalyzer extends MeasurementContext {
    public UploadAnalyzer(UploadController controller) {
        super(controller);
    }
}
