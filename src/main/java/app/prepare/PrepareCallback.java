/*
 * Runs the handlers for the first page and the permission screen; classId picks the handler, and
 * fragment is cast to the fragment type that handler expects. Case 0 takes a Boolean from
 * PrepareViewModel.permissionState, case 1 takes a View from dialogState, and any other id takes a
 * Boolean for a PermissionFragment. Handlers read the fragment's viewModel, binding and activity
 * fields. The fragment sets those when it attaches and creates its view, so a call made before
 * then throws.
 */
package app.prepare;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import crash.CrashlyticsHandle;

import app.camera.CameraFragment;
import app.databinding.ButtonBinding;

import consent.ConsentHelper;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.R;

import androidx.fragment.app.Fragment;

import app.core.BillingManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.permission.PermissionFragment;
import app.permission.PermissionViewModel;

public final class PrepareCallback implements Function1 {

    public final int classId;
    public final Fragment fragment;

    public PrepareCallback(int i, Fragment fragment) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Always returns Unit. A missing viewModel or activity outside a try throws out of invoke.
        // Errors inside a try are passed to the crash reporter and not rethrown, so
        // later steps still run.
        Unit unit = Unit.INSTANCE;
        // Each branch casts this to its own fragment type outside any try, so a fragment of the
        // wrong type for the id throws ClassCastException out of invoke.
        Object obj2 = this.fragment;
        switch (this.classId) {
            case 0:
                // Only a true value acts. The handler passes FALSE to permissionState.f before it
                // calls produce, so a later FALSE does nothing here.
                if (((Boolean) obj).booleanValue()) {
                    PrepareDialogFragment prepareDialogFragment = (PrepareDialogFragment) obj2;
                    PrepareViewModel prepareViewModel = prepareDialogFragment.viewModel;
                    if (prepareViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        prepareViewModel.permissionState.f(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashlyticsHandle crashlytics = Application.crashlytics;
                        Application.crashlytics.recordException(e);
                    }
                    // activity is checked after permissionState has already been given FALSE, so
                    // an unset activity throws with the state already reset and produce not
                    // called.
                    PrepareActivity prepareActivity = prepareDialogFragment.activity;
                    if (prepareActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The Result that produce returns is not used.
                    prepareActivity.getFileManager().produce();
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                // Case 1 handles a View held in dialogState. The handler itself passes null to
                // dialogState.f just below, and a null value does nothing here.
                if (view2 != null) {
                    PrepareDialogFragment prepareDialogFragment2 = (PrepareDialogFragment) obj2;
                    PrepareViewModel prepareViewModel2 = prepareDialogFragment2.viewModel;
                    if (prepareViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        prepareViewModel2.dialogState.f(null);
                    } catch (Exception e2) {
                        CrashlyticsHandle crashlytics2 = Application.crashlytics;
                        Application.crashlytics.recordException(e2);
                    }
                    if (prepareDialogFragment2.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // The tapped button is disabled at once, and CountdownTicker 0 re-enables
                        // it about 200 ms later, so a quick second tap is not delivered.
                        view2.setEnabled(false);
                        new CountdownTicker(view2, 0).start();
                    } catch (Exception e3) {
                        CrashlyticsHandle crashlytics3 = Application.crashlytics;
                        Application.crashlytics.recordException(e3);
                    }
                    try {
                        // Only the dismiss and go-ads-free buttons do anything; a view with any
                        // other id passes both checks without effect.
                        int id = view2.getId();
                        if (id != R.id.dismiss_btn) {
                            if (id == R.id.go_ads_free_btn) {
                                PrepareActivity prepareActivity2 = prepareDialogFragment2.activity;
                                if (prepareActivity2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                // A purchase starts only when the activity's consentHelper is set;
                                // otherwise a toast asks the user to retry. A missing
                                // billingManager throws inside this try, so it is only reported.
                                try {
                                    ConsentHelper consentHelper = prepareActivity2.consentHelper;
                                    if (consentHelper != null) {
                                        BillingManager billingManager = prepareActivity2.dialogHelper;
                                        if (billingManager == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                            throw null;
                                        }
                                        billingManager.startPurchase(consentHelper);
                                    } else {
                                        Toast.makeText(prepareActivity2, "Pleas try again later", 0).show();
                                    }
                                } catch (Exception e4) {
                                    CrashlyticsHandle crashlytics4 = Application.crashlytics;
                                    Application.crashlytics.recordException(e4);
                                }
                            }
                        }
                        else {
                            // Each read of activity below sits inside the outer try, so an unset
                            // activity is reported rather than thrown out of invoke.
                            PrepareActivity prepareActivity3 = prepareDialogFragment2.activity;
                            if (prepareActivity3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            // Dismiss first records that the first page was shown. It then either
                            // sends the user through an ad to the camera screen or opens mainFrg
                            // directly.
                            prepareActivity3.getConfigSettings().setFirstPageShown();
                            if (prepareActivity3.shouldShowAd()) {
                                PrepareActivity prepareActivity4 = prepareDialogFragment2.activity;
                                if (prepareActivity4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                // The camera fragment's simple class name is stored as
                                // pendingFragmentName before the local "showAd" broadcast is sent,
                                // so the name is already in place when any receiver runs.
                                prepareActivity4.pendingFragmentName = Reflection.getOrCreateKotlinClass(CameraFragment.class).getSimpleName();
                                PrepareActivity prepareActivity5 = prepareDialogFragment2.activity;
                                if (prepareActivity5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                LocalBroadcastManager.getInstance(prepareActivity5).sendBroadcast(new Intent("showAd"));
                            } else {
                                PrepareActivity prepareActivity6 = prepareDialogFragment2.activity;
                                if (prepareActivity6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                prepareActivity6.showFragment("mainFrg");
                            }
                        }
                    }
                    catch (Exception e5) {
                        CrashlyticsHandle crashlytics5 = Application.crashlytics;
                        Application.crashlytics.recordException(e5);
                    }
                }
                return unit;
            default:
                // Every id other than 0 and 1 lands here and treats the fragment as a
                // PermissionFragment; only a true value acts.
                if (((Boolean) obj).booleanValue()) {
                    PermissionFragment permissionFragment = (PermissionFragment) obj2;
                    // viewModel and binding are checked outside any try, so if either is missing
                    // invoke throws before the button or the state changes.
                    if (permissionFragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ButtonBinding binding = permissionFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = binding.actionButton;
                    // A null actionButton also throws here, outside any try.
                    Intrinsics.checkNotNullExpressionValue(view, "permissionTurnOnBtn");
                    try {
                        // The button gets the same short lock as the dialog buttons, and
                        // CountdownTicker 4 re-enables it after about 200 ms.
                        view.setEnabled(false);
                        new CountdownTicker(view, 4).start();
                    } catch (Exception e6) {
                        CrashlyticsHandle crashlytics6 = Application.crashlytics;
                        Application.crashlytics.recordException(e6);
                    }
                    PermissionViewModel permissionViewModel = permissionFragment.viewModel;
                    if (permissionViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // FALSE is passed to permissionState.f before the user is sent to
                        // settings.
                        permissionViewModel.permissionState.f(Boolean.FALSE);
                    } catch (Exception e7) {
                        CrashlyticsHandle crashlytics7 = Application.crashlytics;
                        Application.crashlytics.recordException(e7);
                    }
                    try {
                        // Opens this app's page in system settings, using the details-settings
                        // action and a "package" URI built from the context's package name. A
                        // missing context or a detached fragment raises an exception that is only
                        // reported, so the screen stays as it is.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Context context = permissionFragment.getContext();
                        if (context != null) {
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            if (permissionFragment.getHost() == null) {
                                throw new IllegalStateException("Fragment " + permissionFragment + " not attached to Activity");
                            }
                            permissionFragment.startActivity(intent, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } catch (Exception e8) {
                        CrashlyticsHandle crashlytics8 = Application.crashlytics;
                        Application.crashlytics.recordException(e8);
                    }
                }
                return unit;
        }
    }
}
