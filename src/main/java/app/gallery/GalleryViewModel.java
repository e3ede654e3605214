/*
 * Holds the gallery's observable fields and a PhotoRepository, which the constructor builds from
 * the GalleryActivity and loads. Any failure while creating or loading the repository is recorded
 * to crashlytics rather than thrown, so construction goes on. In that case the repository may be
 * unset or only partly loaded.
 */
package app.gallery;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import app.prepare.CountdownTicker;

import com.dradevel.binoculars.gallery.GalleryActivity;

import crash.CrashlyticsHandle;

import app.files.PhotoRepository;

public final class GalleryViewModel extends ViewModel {
    public PhotoRepository repository;
    public final z_2 pagesLiveData = new z_2();
    public final z_2 errorLiveData = new z_2();
    public final z_2 progressLiveData = new z_2();
    public final z_2 resultLiveData = new z_2();
    public final z_2 selectionLiveData = new z_2();
    public final z_2 messageLiveData = new z_2();
    public final z_2 visibilityLiveData = new z_2();

    public GalleryViewModel(Application application, GalleryActivity pagesWrapper) {

        try {
            if (this.repository == null) {
                PhotoRepository repository = new PhotoRepository(pagesWrapper);
                this.repository = repository;
                // load runs after the field is assigned, so a failure inside load still leaves the
                // repository set.
                repository.load();
            }

        } catch (Exception e) {
            // A failure while recording is itself recorded once more; a second failure there
            // propagates out of the constructor.
            try {
                CrashlyticsHandle crashlytics = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(e);

            } catch (Exception ex) {
                CrashlyticsHandle crashlytics = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(ex);
            }

        }

    }

    /**
     * Disables the view and starts a CountdownTicker with the arguments 2 and false, unlike the
     * adapter's one-argument ticker. Failures are recorded, not thrown.
     */
    public final void disableBriefly(View view) {
        try {
            view.setEnabled(false);
            new CountdownTicker(view, 2, false).start();
        } catch (Exception ex) {
            CrashlyticsHandle crashlytics = com.dradevel.binoculars.Application.crashlytics;
            com.dradevel.binoculars.Application.crashlytics.recordException(ex);
        }
    }
}
