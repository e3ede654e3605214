/*
 * Lets a ViewModelProvider build the gallery's view model from the stored application and gallery
 * activity. Each call to create returns a new GalleryViewModel, whatever class is requested.
 */
package helpers;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradevel.binoculars.gallery.GalleryActivity;

import app.gallery.GalleryViewModel;

/**
 * Builds the gallery's view model for the activity's ViewModelProvider; the caller's kind (4) picks nothing else.
 */
public final class GalleryViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final GalleryActivity activity;

    public GalleryViewModelFactory(Application application, int kind, GalleryActivity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Because of erasure this unchecked cast succeeds for any T. A caller that asked for
        // another class fails only where it uses the result.
        return (T) new GalleryViewModel(this.application, this.activity);
    }
}
