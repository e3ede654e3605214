/*
 * Hosts a single-screen flow that swaps the splash, permission, first-page and camera fragments
 * through PrepareViewModel.showFragment, each picked by a string name. onCreate sets up data
 * binding and the view model, then calls initPreferences to build the shared preferences, the
 * settings objects and the photo repository. When the settings are not ad-free, onCreate also sets
 * up a BillingManager, asks for a consent update and may start an interstitial load. onResume
 * shows the splash fragment until one has been created, and a local "showAd" broadcast receiver is
 * registered in onCreate and removed in onDestroy. Most methods catch every Exception and record
 * it with Application.crashlytics rather than letting it propagate.
 */
package com.dradevel.binoculars;

import G2.S_2;
import G2.U_2;

import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.camera.CameraFragment;
import app.core.BillingManager;
import app.files.PhotoRepository;
import app.permission.PermissionFragment;
import app.prepare.PrepareDialogFragment;
import app.prepare.PrepareViewModel;
import app.prepare.PrepareViewModelFactory;
import app.splash.SplashScreen;

import com.dradevel.binoculars.gallery.GalleryActivity;

import common.ActivityCallback;
import common.CallbackAdapter;

import consent.ConsentHelper;

import app.databinding.SimpleBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.ConsentUpdateListener;

import prepare.AdLoadCallback;
import prepare.BackPressHandler;
import prepare.ConfigSettings;
import prepare.DialogDismissListener;
import prepare.InstallListener;

import receivers.ShowAdReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class PrepareActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public static int counter;

    public SimpleBinding binding;
    public PrepareViewModel viewModel;

    public SplashScreen splashFragment;
    public PermissionFragment permissionsFragment;
    public PrepareDialogFragment firstPageFragment;
    public CameraFragment mainFragment;

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor preferencesEditor;
    public ConfigSettings configSettings;
    public ConfigSettings localSettings;
    public PhotoRepository fileManager;

    public InterstitialAd interstitialAd;
    /**
     * Milliseconds from System.currentTimeMillis(), compared in shouldShowAd; while it is still 0
     * the difference is huge, so the 30-second gap counts as already passed.
     */
    public long lastAdTime;
    public final long adTimeoutMillis = 30000L; // 30 seconds
    public BillingManager dialogHelper;
    public ConsentHelper consentHelper;
    public S_2 consentInfo;
    /**
     * Compared with the simple class name of CameraFragment or GalleryActivity. Any other non-null value
     * is dropped without navigating.
     */
    public String pendingFragmentName;

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallback(15, this));
    /**
     * Listens for local broadcasts with action "showAd" once onCreate registers it.
     */
    public final ShowAdReceiver showAdReceiver = new ShowAdReceiver(9, this);
    public final BackPressHandler backPressHandler = new BackPressHandler(this, 0);

    /**
     * Throws an uninitialized-property exception until initPreferences has set configSettings;
     * onCreate, loadInterstitialAd and shouldShowAd all read it through here, so they depend on
     * initPreferences running first.
     */
    public final ConfigSettings getConfigSettings() {
        if (configSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configSettings");
            throw null;
        }
        return configSettings;
    }

    /**
     * Same guard as getConfigSettings, for the PhotoRepository that initPreferences creates and
     * loads.
     */
    public final PhotoRepository getFileManager() {
        if (fileManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileManager");
            throw null;
        }
        return fileManager;
    }

    // Opens the pending destination, or offers the promo dialog when nothing is pending.
    public static final void navigateToPending(PrepareActivity prepareActivity, boolean showPromo) {
        try {
            // Only the two simple class names lead anywhere: CameraFragment shows the "mainFrg"
            // fragment in this activity, and GalleryActivity starts that activity on top of this
            // one.
            String pending = prepareActivity.pendingFragmentName;
            if (pending != null) {
                if (pending.equals(Reflection.getOrCreateKotlinClass(CameraFragment.class).getSimpleName())) {
                    prepareActivity.showFragment("mainFrg");
                } else if (pending.equals(Reflection.getOrCreateKotlinClass(GalleryActivity.class).getSimpleName())) {
                    prepareActivity.startActivity(new Intent(prepareActivity, GalleryActivity.class));
                }
            } else if (showPromo) {
                prepareActivity.showPromoDialog();
            }
            // The pending name is cleared once it has been handled, so the same navigation does
            // not repeat on the next call; if an exception is thrown first, the name is kept.
            prepareActivity.pendingFragmentName = null;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    // Shows the promo dialog once per run when the promoted app is not installed.
    public final void showPromoDialog() {
        if (!Application.promoDialogShown) {
            PackageManager packageManager = getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // dialog is built only in the catch; when the app is installed nothing is shown
                // and the flag stays false, so the check runs again on the next call.
                packageManager.getPackageInfo("com.example.waypointgpsofflinecamera", 1);
            } catch (PackageManager.NameNotFoundException e) {
                // The flag is set before the dialog is built, so a failure while building it still
                // stops any later attempt in this run.
                Application.promoDialogShown = true;
                Dialog dialog = new Dialog(this);
                // Window.FEATURE_NO_TITLE; it must be requested before setContentView, and a
                // ColorDrawable of color 0 gives a transparent window background so only the
                // layout's own shape shows.
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Back presses and outside touches cannot close the dialog; that is left to the
                // listeners on the close and install buttons.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_promo);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window dialogWindow = dialog.getWindow();
                // The current window attributes are copied first so that only the size changes:
                // width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
                params.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
                params.width = -1;
                params.height = -2;
                Window attributesWindow = dialog.getWindow();
                if (attributesWindow != null) {
                    attributesWindow.setAttributes(params);
                }
                ((ImageView) dialog.findViewById(R.id.promo_close_btn)).setOnClickListener(new DialogDismissListener(dialog, 0));
                ((ImageView) dialog.findViewById(R.id.promo_install_btn)).setOnClickListener(new InstallListener(dialog, this));
                dialog.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The first fragment on the back stack is never popped.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.binding = (SimpleBinding) DataBindingUtil.setContentView(this, R.layout.activity_prepare);
            android.app.Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // The factory receives the application and this activity, and the ViewModelProvider
            // returns the same PrepareViewModel across configuration changes.
            this.viewModel = new ViewModelProvider(this, new PrepareViewModelFactory(application, this, 0)).get(PrepareViewModel.class);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.setLifecycleOwner(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (this.viewModel != null) {
                // Must run before getConfigSettings below, which otherwise throws; that exception
                // would be caught and recorded, and the rest of onCreate, including the receiver
                // registration, would be skipped.
                initPreferences();
                if (!getConfigSettings().isAdFree()) {
                    if (this.dialogHelper == null) {
                        ConfigSettings localSettings = new ConfigSettings(this, 0);
                        // The new BillingManager is given its own ConfigSettings, built with
                        // argument 0, rather than the shared configSettings.
                        this.dialogHelper = new BillingManager(this, localSettings);
                    } else {
                        BillingManager dialogHelper = this.dialogHelper;
                        if (dialogHelper != null) {
                            dialogHelper.refresh();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogHelper");
                            throw null;
                        }
                    }
                    loadConsent();
                    S_2 consentInfo2 = this.consentInfo;
                    // An interstitial is requested here only when loadConsent produced a
                    // consentInfo whose a() returns true; otherwise onCreate starts no ad load.
                    if (consentInfo2 != null && consentInfo2.a()) {
                        loadInterstitialAd();
                    }
                }
                // Registered only after the view model and preferences are ready, and only if no
                // earlier step threw.
                LocalBroadcastManager.getInstance(this).registerReceiver(this.showAdReceiver, new IntentFilter("showAd"));
                return;
            }
            // Reached only when the view model is null; the exception it throws is caught and
            // recorded below.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // onCreate registered the receiver; it goes with this activity.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.showAdReceiver);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // showFragment("splashFrg") sets splashFragment even when the view model is missing,
            // so later resumes, such as returning from GalleryActivity, do not show the splash
            // again.
            if (this.splashFragment == null) {
                showFragment("splashFrg");
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    public final void showFragment(String name) {
        try {
            // An unknown name falls through to default and does nothing, and a null name throws
            // inside the switch, which is caught and recorded. Each case creates its fragment once
            // and reuses that instance, and only "mainFrg" passes true as the third argument.
            switch (name) {
                case "permissionsFrg": {
                    if (this.permissionsFragment == null) {
                        this.permissionsFragment = new PermissionFragment();
                    }
                    PrepareViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showFragment(this.permissionsFragment, name, false);
                    return;
                }
                case "firstPageFrg": {
                    if (this.firstPageFragment == null) {
                        this.firstPageFragment = new PrepareDialogFragment();
                    }
                    PrepareViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showFragment(this.firstPageFragment, name, false);
                    return;
                }
                case "splashFrg": {
                    if (this.splashFragment == null) {
                        this.splashFragment = new SplashScreen();
                    }
                    PrepareViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showFragment(this.splashFragment, name, false);
                    return;
                }
                case "mainFrg": {
                    if (this.mainFragment == null) {
                        this.mainFragment = new CameraFragment();
                    }
                    PrepareViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showFragment(this.mainFragment, name, true);
                    return;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    public final void loadInterstitialAd() {
        try {
            // A load starts only when ads are enabled and no interstitial is held, so calls made
            // while an ad is stored do not start another load.
            if (!getConfigSettings().isAdFree() && this.interstitialAd == null) {
                com.google.ads.mediation.d_2 adMobAdapterExtras = new com.google.ads.mediation.d_2(this);
                X0.f_2 requestBuilder = new X0.f_2(17);
                // The load runs asynchronously, and its result is delivered to AdLoadCallback
                // together with this activity and the mediation extras.
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(requestBuilder), new AdLoadCallback(this, adMobAdapterExtras));
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    public final boolean shouldShowAd() {
        // Example: with lastAdTime 1000, a call at 20000 has a gap of 19000, which is under 30000,
        // so it returns false; a call at 40000 returns whether interstitialAd is non-null. When
        // ads are off, it always returns false.
        boolean adAvailable = false;
        try {
            if (!getConfigSettings().isAdFree()) {
                adAvailable = this.interstitialAd != null;
                if (System.currentTimeMillis() - this.lastAdTime >= this.adTimeoutMillis) {
                    return adAvailable;
                }
            }
            return false;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
            return adAvailable;
        }
    }

    // Requests a consent information update on the consent SDK's executor.
    public final void loadConsent() {
        c2.c_2 requestParameters = new c2.c_2();
        // The result may be null; in that case no update is requested, and onCreate skips the
        // interstitial load.
        S_2 consentInfo = (S_2) G2.b_2.c(this).C.a_4();
        this.consentInfo = consentInfo;
        if (consentInfo != null) {
            ConsentUpdateListener successListener = new ConsentUpdateListener(this, 5, consentInfo);
            CallbackAdapter failureListener = new CallbackAdapter(27);
            // d is set to true while holding the lock on c, so the write happens before the update
            // task is queued.
            synchronized (consentInfo.c) {
                consentInfo.d = true;
            }
            G2.b_2 consentManager = consentInfo.b;
            U_2 updateTask = new U_2(consentManager, this, requestParameters, successListener, failureListener, 0);
            // The task carries this activity, the request parameters and both listeners, and it
            // runs on consentManager.y rather than on the calling thread.
            consentManager.y.execute(updateTask);
        }
    }

    /**
     * Each member is created only while it is still null, so repeated calls keep the existing
     * instances. An exception partway through leaves the later members null, and getConfigSettings
     * or getFileManager then throw.
     */
    public final void initPreferences() {
        try {
            if (this.sharedPreferences == null) {
                // Mode 0 is Context.MODE_PRIVATE; one editor is created here and kept for this
                // activity's lifetime.
                SharedPreferences sp = getSharedPreferences(getString(R.string.pref_name), 0);
                Intrinsics.checkNotNullParameter(sp, "<set-?>");
                this.sharedPreferences = sp;
                SharedPreferences.Editor editor = sp.edit();
                Intrinsics.checkNotNullParameter(editor, "<set-?>");
                this.preferencesEditor = editor;
            }
            if (this.configSettings == null) {
                this.configSettings = new ConfigSettings(this, 2);
            }
            if (this.fileManager == null) {
                // The repository is loaded as soon as it is created, so getFileManager never
                // returns one that has not been loaded.
                this.fileManager = new PhotoRepository(this);
                getFileManager().load();
            }
            if (this.localSettings == null) {
                this.localSettings = new ConfigSettings(this, 1);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
