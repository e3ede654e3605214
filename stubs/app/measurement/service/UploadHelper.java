// Stand-in for the analytics service's upload helper.
package app.measurement.service;

public final class UploadHelper {
    public final UploadController controller;

    public UploadHelper(UploadController controller) {
        this.controller = controller;
    }
}
