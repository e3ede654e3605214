/*
 * Holds the fragment as a plain Object; its type is fixed only where it is cast.
 */
package app.reporting;

/** The camera screen waiting for a saved photo (TaskDispatcher kind 3 casts fragment). */
public final class CaptureListener {
    public final Object fragment;

    public CaptureListener(Object fragment) {
        this.fragment = fragment;
    }
}
