// Stand-in for the analytics service's upload queue; DispatchRunnable kind 7 starts its controller's processing.
package app.measurement.service;

public final class UploadQueue {
    public final Object controller;

    public UploadQueue(UploadController controller) {
        this.controller = controller;
    }
}
