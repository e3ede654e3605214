/*
 * Lists the saved media folder as GalleryItem entries. load rescans the folder and rebuilds the
 * list, getFilePath reads a path by position, and produce runs load and wraps the list in a
 * Result. Callers reading files or getFilePath see whatever the last load found.
 */
package app.files;

import android.content.Context;

import app.appset.Producer;
import app.normeza.Result;

import model.GalleryItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import com.dradevel.binoculars.R;

/**
 * The saved photos and videos: the .jpg and .mp4 files of the output folder, newest first.
 */
public final class PhotoRepository implements Producer {
    public final Context context;
    public final ArrayList<GalleryItem> files = new ArrayList<>();

    public PhotoRepository(Context context) {
        this.context = context;
    }

    /** The folder named by the saved_files_folder string under the app's external files folder. */
    public static String getOutputDirectory(Context context) {
        return new File(context.getExternalFilesDir(null), context.getResources().getString(R.string.saved_files_folder)).getPath();
    }

    /**
     * Replaces the list with the folder's .jpg and .mp4 files, newest first (the later name first
     * when two were modified at the same time).
     */
    public final void load() {
        // Suffixes are case-sensitive, so a file ending in .JPG is not listed.
        File[] found = new File(getOutputDirectory(context)).listFiles((dir, name) -> name.endsWith(".jpg") || name.endsWith(".mp4"));
        // Cleared before the null check, so a missing or unreadable folder leaves an empty list
        // rather than stale entries.
        files.clear();
        if (found == null) {
            return;
        }
        // Example: files modified at 200 and 100 come out with 200 first; two with equal times
        // give b.jpg before a.jpg.
        Arrays.sort(found, (a, b) -> a.lastModified() != b.lastModified() ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        for (File file : found) {
            GalleryItem item = new GalleryItem();
            item.path = file.getPath();
            files.add(item);
        }
    }

    /** The path at index, or null out of range. */
    public final String getFilePath(int index) {
        // Negative or too-large indexes give null rather than throwing.
        if (index < 0 || index >= files.size()) {
            return null;
        }
        return files.get(index).path;
    }

    /** Loads the list and returns a completed result holding it. */
    @Override
    public final Result produce() {
        load();
        Result result = new Result();
        result.setValue(files);
        return result;
    }
}
