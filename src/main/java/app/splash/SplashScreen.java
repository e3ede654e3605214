/*
 * A fragment that shows the splash layout. It keeps its host PrepareActivity from onAttach and
 * starts a PhotoPanelTimer each time its view is created. Failures in either step are recorded
 * rather than thrown.
 */
package app.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;

import app.photoview.PhotoPanelTimer;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.R;

/**
 * The splash: shown for two seconds, then PhotoPanelTimer picks the next fragment through host.
 */
public final class SplashScreen extends Fragment {
    public PrepareActivity host;
    public ViewDataBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a PrepareActivity is recorded and leaves host null.
            this.host = (PrepareActivity) context;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The binding is kept across view recreations, so each fragment instance inflates the
            // layout only once.
            if (this.binding == null) {
                this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
            }
            // A new timer starts on every onCreateView, including each time the view is recreated.
            new PhotoPanelTimer(this).start();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
        return this.binding.getRoot();
    }
}
