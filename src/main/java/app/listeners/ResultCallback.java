/*
 * A single-method callback that hands a CameraResult to its implementer.
 */
package app.listeners;

import capture.CameraResult;

public interface ResultCallback {
    void onResult(CameraResult result);
}
