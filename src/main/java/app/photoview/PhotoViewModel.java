/*
 * Holds the photo list and five button state holders for the photo viewer. The constructor creates
 * a PhotoRepository for the activity and loads it. PhotoViewActionListener later disables buttons
 * through disableTemporarily and reaches the files through getFileManager.
 */
package app.photoview;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.z_2;

import app.files.PhotoRepository;
import app.prepare.CountdownTicker;

import com.dradevel.binoculars.photo_view.PhotoViewActivity;

public final class PhotoViewModel extends androidx.lifecycle.ViewModel {
    public PhotoRepository fileManager;
    public final z_2 shareEnabled = new z_2();
    public final z_2 deleteEnabled = new z_2();
    public final z_2 backEnabled = new z_2();
    public final z_2 rotateLeftEnabled = new z_2();
    public final z_2 rotateRightEnabled = new z_2();

    public PhotoViewModel(Application application, PhotoViewActivity photoViewActivity) {
        try {
            // fileManager is always null at this point, so the repository is always created. If
            // construction throws, fileManager stays null; if load throws, it is set but not
            // loaded. Either failure is only recorded.
            if (this.fileManager == null) {
                this.fileManager = new PhotoRepository(photoViewActivity);
                getFileManager().load();
            }
        } catch (Exception e) {
            try {
                com.dradevel.binoculars.Application.crashlytics.recordException(e);
            } catch (Exception e2) {
                com.dradevel.binoculars.Application.crashlytics.recordException(e2);
            }
        }
    }

    public final void disableTemporarily(View view) {
        // A null view fails here, outside the try, so that exception is not recorded.
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            view.setEnabled(false);
            // Nothing in this method re-enables the view.
            new CountdownTicker(view, 5, false).start();
        } catch (Exception e) {
            com.dradevel.binoculars.Application.crashlytics.recordException(e);
        }
    }

    public final PhotoRepository getFileManager() {
        PhotoRepository photoRepository = this.fileManager;
        if (photoRepository != null) {
            return photoRepository;
        }
        // Reached when the constructor failed before assigning fileManager; callers then get
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("fileManager");
        throw null;
    }
}
