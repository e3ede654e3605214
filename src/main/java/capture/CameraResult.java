package capture;

/**
 * A camera result, handed to a ResultCallback.
 */
public class CameraResult {
}
