/*
 * Inflates the permissions layout once and gives it a PermissionViewModel, with this fragment as
 * lifecycle owner. It then connects the view model's permissionState to PrepareCallback kind 2
 * through a ForwardingObserver.
 */
package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ButtonBinding;
import app.prepare.ForwardingObserver;
import app.prepare.PrepareCallback;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.R;

/**
 * The permissions screen: its button opens the app's system settings page (PrepareCallback).
 */
public final class PermissionFragment extends Fragment {
    public ButtonBinding binding;
    public PermissionViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The binding is kept across view recreation, so the setup, including the state
            // observer, happens only on the first call.
            if (this.binding == null) {
                this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permissions, container, false);
                this.viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
                this.binding.setLifecycleOwner(this);
                this.binding.mViewModel = this.viewModel;
                // The fragment is passed as owner, so the connection follows this fragment's
                // lifecycle.
                this.viewModel.permissionState.d(this, new ForwardingObserver(new PrepareCallback(2, this), 0));
            }
        } catch (Exception e) {
            // A failure is recorded, not rethrown.
            Application.crashlytics.recordException(e);
        }
        return this.binding.getRoot();
    }
}
