/*
 * Kind 0 resets the activity's shared counter and shows a non-cancelable dialog. Its background
 * loop then deletes each item, bumping the counter and publishing progress so the dialog text is
 * refreshed on the main thread. When done it dismisses the dialog, clears the selection, reloads
 * the gallery and starts the fade animations. Kind 1 copies each file and asks for the copy to be
 * scanned, with no dialog and no post step.
 */
package app.gallery;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.gallery.GalleryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import model.GalleryItem;

/**
 * A gallery action on the selected files, run off the main thread. Kind 1 copies them to the
 * device's public pictures storage (videos to movies) and has the copies scanned; kind 0 deletes
 * them under a progress dialog reading " deleted / selected", then reloads the list and leaves
 * selection.
 */
public final class GalleryTask extends AsyncTask<Void, Void, Void> {
    public final int kind;
    public final GalleryActivity activity;
    public final ArrayList<GalleryItem> items;

    public GalleryTask(int kind, GalleryActivity activity) {
        this.kind = kind;
        this.activity = activity;
        // A copy of the selection, so clearing selectedItems afterwards does not change what the
        // loop works through.
        this.items = new ArrayList<>(activity.selectedItems);
    }

    @Override
    protected void onPreExecute() {
        if (this.kind == 0) {
            // Reset before the first message is set, so the dialog starts at zero.
            this.activity.loadedCount.set(0);
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setCancelable(false);
            GalleryActivity.updateProgressMessage(this.activity);
            this.activity.progressDialog.show();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (GalleryItem item : this.items) {
            // Each file has its own try, so a failed file is recorded and the rest are still
            // processed.
            try {
                File file = new File(item.path);
                if (this.kind == 0) {
                    file.delete();
                    // Counted whether or not delete succeeded.
                    this.activity.loadedCount.incrementAndGet();
                    publishProgress();
                } else {
                    File dir = Environment.getExternalStoragePublicDirectory(item.path.endsWith(".mp4") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    // The copy keeps the source's name, so an existing file with that name in the
                    // target folder is overwritten.
                    File copy = new File(dir, file.getName());
                    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of file, which ends the loop; data moves 8 KB at
                        // a time.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    MediaScannerConnection.scanFile(this.activity, new String[]{copy.getPath()}, null, new MediaScanListener());
                }
            } catch (Exception e) {
                Application.crashlytics.recordException(e);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        GalleryActivity.updateProgressMessage(this.activity);
    }

    @Override
    protected void onPostExecute(Void result) {
        if (this.kind == 0) {
            this.activity.progressDialog.dismiss();
            this.activity.selectedItems.clear();
            this.activity.reloadGallery();
            this.activity.startFadeAnimations();
        }
    }
}
