/*
 * Receives the completion callback of a MediaScannerConnection scan, given the scanned path and
 * its Uri.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        int scanFlags = GalleryUtils.scanFlags;
    }
}
