package app.gallery;

/**
 * The gallery's scan settings: MediaScanListener reads scanFlags when a scan of a saved copy ends.
 */
public final class GalleryUtils {
    /** No flags are set on the scans GalleryTask asks for. */
    public static int scanFlags;
}
