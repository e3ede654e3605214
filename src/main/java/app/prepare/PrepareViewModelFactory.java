/*
 * Ignores the requested class and builds a view model by kind, passing the application and
 * activity to its constructor.
 */
package app.prepare;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.camera.CameraViewModel;

import com.dradevel.binoculars.PrepareActivity;

/**
 * Kind 0 builds the PrepareViewModel, kind 1 the CameraViewModel, both for the given activity.
 */
public final class PrepareViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final PrepareActivity activity;
    public final int kind;

    public PrepareViewModelFactory(Application application, PrepareActivity activity, int kind) {
        this.application = application;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any kind other than 0 gives a CameraViewModel. The cast is unchecked, so asking for a
        // class that does not match kind fails only where the result is used.
        switch (this.kind) {
            case 0:
                return (T) new PrepareViewModel(this.application, this.activity);
            default:
                return (T) new CameraViewModel(this.application, this.activity);
        }
    }
}
