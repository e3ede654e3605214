/*
 * Lets a ViewModelProvider create a PhotoViewModel from the stored application and photo view
 * activity. create ignores the requested class and returns a new model on each call; the unchecked
 * cast is only checked where the caller uses the result.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.photoview.PhotoViewModel;

import com.dradevel.binoculars.photo_view.PhotoViewActivity;

/**
 * Builds the photo view's model, which loads the saved files through the activity.
 */
public class PhotoViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final PhotoViewActivity activity;

    public PhotoViewModelFactory(Application application, PhotoViewActivity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PhotoViewModel(application, activity);
    }
}
