/*
 * Process-wide Application that installs multidex in attachBaseContext, before any other app code
 * runs. onCreate then publishes the instance and the Crashlytics handle in static fields, sets
 * CrashHandler as the default uncaught-exception handler, and registers itself for activity
 * callbacks. It also copies the stored ads-info flag into AdsSettings. Of the activity callbacks,
 * only resume and pause do anything: they keep resumed true while an activity sits between them.
 */
package com.dradevel.binoculars;

import crash.CrashlyticsHandle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdsSettings;

import crash.CrashHandler;

import java.io.File;
import java.util.HashSet;

import multidex.MultiDexInstaller;

import com.google.firebase.FirebaseApp;

public final class Application extends android.app.Application
        implements android.app.Application.ActivityLifecycleCallbacks {

    public static Application instance;
    public static CrashlyticsHandle crashlytics;

    public static boolean resumed = false;
    public static boolean appVisible = false;
    public static boolean promoDialogShown = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Reading a field first makes the installer's static setup run before anything is logged.
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // On a VM that loads secondary dex files by itself, there is nothing to patch, so
        // installation stops here.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A RuntimeException from getApplicationInfo is treated like a missing
            // ApplicationInfo, so patching is skipped rather than failing.
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException ex) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        ex);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Installs from the APK path (sourceDir) and the app data directory (dataDir) of this
            // package.
            MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception ex) {
            Log.e("MultiDex", "MultiDex installation failure", ex);
            // Any install failure is logged and turned into an unchecked exception, which aborts
            // startup, and the cause's message is kept in the text.
            throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        // Every failure in this block is handed to Crashlytics rather than thrown.
        try {
            super.onCreate();
            Application.instance = this;
            // Lookup of the Crashlytics component from the default FirebaseApp; a null result is
            // turned into an exception so the catch block records it.
            CrashlyticsHandle handle = FirebaseApp.getInstance().get(CrashlyticsHandle.class);
            if (handle == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            Application.crashlytics = handle;
            // The default handler is set only after crashlytics is assigned, so the handler is
            // installed only once the handle exists.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            registerActivityLifecycleCallbacks(this);
            // Reads the "isAdsInfoShowed" key from the private "Binoculars23" preferences; the
            // flag is false when the key is absent.
            AdsSettings.getInstance().adsInfoShowed = Application.instance.getSharedPreferences("Binoculars23", 0)
                    .getBoolean("isAdsInfoShowed", false);
        } catch (Exception ex) {
            Application.crashlytics.recordException(ex);
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Set on each resume and cleared on each pause, so the flag is true only while an activity
        // is in the foreground.
        resumed = true;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        resumed = false;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
