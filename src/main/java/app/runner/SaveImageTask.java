/*
 * A background task that captures the preview's current filtered frame and rotates it by
 * orientation degrees. It writes the result to folder/fileName as a full-quality JPEG and then
 * reports the file through the callback. Because capture blocks until the GL thread has drawn,
 * doInBackground must run on a worker thread and never on the GL thread.
 */
package app.runner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import app.util.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.dradevel.binoculars.Application;

/**
 * Writes the preview's filtered frame, turned by the orientation, as JPEG to folder/fileName, and
 * hands the file to the callback.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, Void> {
    public final GpuImageView view;
    public final String folder;
    public final String fileName;
    public final int orientation;
    public final SaveCallback callback;

    public SaveImageTask(GpuImageView view, String folder, String fileName, int orientation, SaveCallback callback) {
        this.view = view;
        this.folder = folder;
        this.fileName = fileName;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        try {
            save(view.capture());
        } catch (Exception e) {
            // Any failure, whether an interrupted capture or a write error, is recorded, and the
            // callback is then not called.
            Application.crashlytics.recordException(e);
        }
        return null;
    }

    public final void save(Bitmap bitmap) throws IOException {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Passing true filters the rotated pixels; for 90 or 270 degrees the result's width and
        // height swap, so a 1080x1920 frame becomes 1920x1080.
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality. The try block closes the stream before the callback
            // is handed the file.
            turned.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        callback.onSaved(file);
    }
}
