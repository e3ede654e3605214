/*
 * Shows the first page. On the first view creation it inflates fragment_first_page, obtains a
 * PrepareViewModel scoped to this fragment, puts that view model into the data binding, and may
 * show a dialog about ads. Each view then routes the view model's permissionState and dialogState
 * to PrepareCallback handlers. onAttach must run first, because it stores the hosting
 * PrepareActivity that view creation and the callbacks read.
 */
package app.prepare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImagePairBindingImpl;

import app.ads.AdsSettings;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.R;

import prepare.DialogDismissListener;

import crash.CrashlyticsHandle;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

public final class PrepareDialogFragment extends Fragment {

    /**
     * Created by the first onCreateView and kept across later view re-creation.
     */
    public ImagePairBindingImpl binding;
    /**
     * Set in onAttach and null until then; any use before that throws
     * UninitializedPropertyAccessException.
     */
    public PrepareActivity activity;
    /**
     * Obtained through ViewModelProvider, so it lives with this fragment and is shared with
     * PrepareCallback.
     */
    public PrepareViewModel viewModel;

    public final void showDialog() {
        // Shows nothing once the ads info has been seen.
        if (!AdsSettings.getInstance().adsInfoShowed) {
            // A null activity throws only after the ads check passes, that is, only when the
            // dialog would actually be shown.
            PrepareActivity prepareActivity = this.activity;
            if (prepareActivity != null) {
                Dialog dialog = new Dialog(prepareActivity);
                // Feature 1 removes the title bar, and ColorDrawable(0) gives a fully transparent
                // window background.
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Back presses and taps outside the dialog do not dismiss it; the close button
                // gets its own click listener below.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_dismiss_ads);
                // Copies the window's current attributes and then sets width -1 (MATCH_PARENT) and
                // height -2 (WRAP_CONTENT), so the dialog spans the screen width.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window2 = dialog.getWindow();
                layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
                layoutParams.width = -1;
                layoutParams.height = -2;
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    window3.setAttributes(layoutParams);
                }
                ((ImageView) dialog.findViewById(R.id.close_dialog_btn)).setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // If the host is not a PrepareActivity, the cast fails and the exception is only reported.
        // activity then stays null, and later steps throw when they read it.
        try {
            super.onAttach(context);
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        try {
            int i = ImagePairBindingImpl.sDefault;
            // Setup runs only while binding is null. A later call returns the existing root
            // without re-creating the view model.
            if (this.binding == null) {
                DataBinderMapperImpl mapper = DataBindingUtil.mapper;
                // Inflated with no parent and not attached; the root is returned for the fragment
                // manager to place.
                this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_first_page, null, false);
                PrepareActivity prepareActivity = this.activity;
                if (prepareActivity != null) {
                    android.app.Application application = prepareActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    PrepareActivity prepareActivity2 = this.activity;
                    if (prepareActivity2 != null) {
                        // ViewModelProvider keyed to this fragment returns the same
                        // PrepareViewModel for as long as the fragment's store lives, whatever the
                        // factory would build.
                        this.viewModel = new ViewModelProvider(this, new PrepareViewModelFactory(application, prepareActivity2, 0)).get(PrepareViewModel.class);
                        ImagePairBindingImpl currentBinding = this.binding;
                        if (currentBinding != null) {
                            // The binding observes its LiveData expressions against this
                            // fragment's lifecycle.
                            currentBinding.setLifecycleOwner(this);
                            ImagePairBindingImpl boundBinding = currentBinding;
                            PrepareViewModel prepareViewModel = this.viewModel;
                            if (prepareViewModel != null) {
                                // Sets the variable by hand: it stores mViewModel, sets dirty bit
                                // 1 while holding the binding's monitor, notifies the binding's
                                // property id 2, and requests a rebind so the layout picks up the
                                // view model.
                                boundBinding.mViewModel = prepareViewModel;
                                synchronized (boundBinding) {
                                    boundBinding.mDirtyFlags |= 1L;
                                }
                                boundBinding.notifyPropertyChanged(2);
                                boundBinding.requestRebind();
                                // showDialog runs only here, once for each newly inflated binding.
                                showDialog();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            // When binding already exists, setup is skipped, and a missing viewModel throws here;
            // the catch reports it and the existing root is still returned.
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Both observers are tied to the view lifecycle, so each new view registers them
            // again: permissionState goes to PrepareCallback 0, dialogState to PrepareCallback 1.
            this.viewModel.permissionState.d(getViewLifecycleOwner(), new ForwardingObserver(new PrepareCallback(0, this), 0));
            this.viewModel.dialogState.d(getViewLifecycleOwner(), new ForwardingObserver(new PrepareCallback(1, this), 0));
        } catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
        }
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View view = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            return view;
        }
        // If inflation never succeeded, binding is still null and view creation throws here,
        // outside the try.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
