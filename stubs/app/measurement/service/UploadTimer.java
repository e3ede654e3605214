// Stand-in for the analytics service's upload timer: the first run time, kept in memory.
package app.measurement.service;

public final class UploadTimer extends MeasurementContext {
    public final TimeValue firstRunTime = new TimeValue(null, null);

    public UploadTimer(UploadController controller) {
        super(controller);
    }
}
