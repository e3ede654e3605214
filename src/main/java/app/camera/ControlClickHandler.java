/*
 * Reacts to control events on the camera screen for one CameraFragment. With id 0 it handles a
 * Boolean state change: true clears the view model's readyState and refreshes the mode UI.
 * Otherwise it handles a click: viewState is cleared, the button is disabled and handed to a
 * CountdownTicker, and the view id selects the action. Several actions first send a local "showAd"
 * broadcast through LocalBroadcastManager unless the fragment is recording. Each step has its own
 * catch that records failures, so one failing step does not stop the ones before it from taking
 * effect.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import crash.CrashlyticsHandle;
import app.prepare.CountdownTicker;
import prepare.ConfigSettings;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.gallery.GalleryActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two callbacks, chosen by id. Id 0 takes a Boolean and any other id takes the clicked View. Every
 * path that returns ends by returning Unit.INSTANCE.
 */
public final class ControlClickHandler implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke: 0 expects a Boolean, any other value expects a View or null.
     */
    public final int id;
    public final CameraFragment fragment;

    public ControlClickHandler(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exception2;
        Unit result = Unit.INSTANCE;
        CameraFragment cameraFragment = this.fragment;
        switch (this.id) {
            case 0:
                // The argument must be a non-null Boolean, because the cast and unboxing run
                // outside any try; false leaves everything unchanged.
                if (((Boolean) obj).booleanValue()) {
                    CameraViewModel cameraViewModel = cameraFragment.viewModel;
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // readyState and the mode UI update sit in separate try blocks, so
                        // updateModeUi still runs when the first step throws.
                        cameraViewModel.readyState.f(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashlyticsHandle crashlyticsHandle = Application.crashlytics;
                        Application.crashlytics.recordException(e);
                    }
                    try {
                        cameraFragment.updateModeUi();
                    } catch (Exception e2) {
                        CrashlyticsHandle crashlyticsHandle2 = Application.crashlytics;
                        Application.crashlytics.recordException(e2);
                    }
                }
                return result;
            default:
                View view = (View) obj;
                // A null view does nothing and still returns Unit.
                if (view != null) {
                    CameraViewModel cameraViewModel2 = cameraFragment.viewModel;
                    if (cameraViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // viewState is cleared to null on every click, before the button's own
                        // action runs.
                        cameraViewModel2.viewState.f(null);
                    } catch (Exception e3) {
                        CrashlyticsHandle crashlyticsHandle3 = Application.crashlytics;
                        Application.crashlytics.recordException(e3);
                    }
                    if (cameraFragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // The clicked view is disabled before its action and given to a
                        // CountdownTicker with 3, so further clicks on it are blocked while it
                        // stays disabled.
                        view.setEnabled(false);
                        new CountdownTicker(view, 3).start();
                    } catch (Exception e4) {
                        CrashlyticsHandle crashlyticsHandle4 = Application.crashlytics;
                        Application.crashlytics.recordException(e4);
                    }
                    try {
                        // Ids not listed fall to the default case and only return Unit.
                        switch (view.getId()) {
                            // The camera-switch button only sends "showAd" (when not recording)
                            // and calls fadeOutPanel.
                            case R.id.switch_camera_button:
                                if (!cameraFragment.recording) {
                                    PrepareActivity prepareActivity = cameraFragment.contextPrepare;
                                    if (prepareActivity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                    LocalBroadcastManager.getInstance(prepareActivity).sendBroadcast(new Intent("showAd"));
                                }
                                cameraFragment.fadeOutPanel();
                                return result;
                            // The shutter button reads "photo_video_mode_key" (default false):
                            // true toggles recording, and false calls triggerAutoFocus.
                            case R.id.icon1:
                                try {
                                    PrepareActivity prepareActivity2 = cameraFragment.contextPrepare;
                                    if (prepareActivity2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                    // An uninitialized sharedPreferences throws here, and the
                                    // inner catch records it.
                                    SharedPreferences sharedPreferences = prepareActivity2.getConfigSettings().storage.sharedPreferences;
                                    if (sharedPreferences == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                                        throw null;
                                    }
                                    if (sharedPreferences.getBoolean("photo_video_mode_key", false)) {
                                        cameraFragment.toggleRecording();
                                        return result;
                                    }
                                    cameraFragment.triggerAutoFocus();
                                    return result;
                                } catch (Exception e5) {
                                    CrashlyticsHandle crashlyticsHandle5 = Application.crashlytics;
                                    Application.crashlytics.recordException(e5);
                                    return result;
                                }
                            case R.id.flash_button:
                                if (!cameraFragment.recording) {
                                    PrepareActivity prepareActivity3 = cameraFragment.contextPrepare;
                                    if (prepareActivity3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                    LocalBroadcastManager.getInstance(prepareActivity3).sendBroadcast(new Intent("showAd"));
                                }
                                try {
                                    // Without flash hardware a message is shown through
                                    // localSettings; otherwise the flash is toggled according to
                                    // flashOn.
                                    if (!cameraFragment.hasFlash) {
                                        PrepareActivity prepareActivity4 = cameraFragment.contextPrepare;
                                        if (prepareActivity4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                            throw null;
                                        }
                                        ConfigSettings localSettings = prepareActivity4.localSettings;
                                        if (localSettings != null) {
                                            localSettings.showMessage("Sorry, your device doesn't support flash light!");
                                            return result;
                                        }
                                        // Throws when localSettings was never set, and the catch
                                        // below records it.
                                        Intrinsics.throwUninitializedPropertyAccessException("localSettings");
                                        throw null;
                                    } else if (cameraFragment.flashOn) {
                                        cameraFragment.turnOffFlash();
                                        return result;
                                    } else {
                                        cameraFragment.turnOnFlash();
                                        return result;
                                    }
                                } catch (Exception e6) {
                                    CrashlyticsHandle crashlyticsHandle6 = Application.crashlytics;
                                    Application.crashlytics.recordException(e6);
                                    return result;
                                }
                            case R.id.thumbnail_layout:
                                // pendingReset is set before either path, whether the gallery
                                // opens now or after the ad.
                                cameraFragment.pendingReset = true;
                                PrepareActivity prepareActivity5 = cameraFragment.contextPrepare;
                                if (prepareActivity5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                    throw null;
                                } else if (prepareActivity5.shouldShowAd()) {
                                    PrepareActivity prepareActivity6 = cameraFragment.contextPrepare;
                                    if (prepareActivity6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                    prepareActivity6.pendingFragmentName = Reflection.getOrCreateKotlinClass(GalleryActivity.class).getSimpleName();
                                    PrepareActivity prepareActivity7 = cameraFragment.contextPrepare;
                                    if (prepareActivity7 != null) {
                                        LocalBroadcastManager.getInstance(prepareActivity7).sendBroadcast(new Intent("showAd"));
                                        return result;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                    throw null;
                                } else {
                                    PrepareActivity prepareActivity8 = cameraFragment.contextPrepare;
                                    if (prepareActivity8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                    // Without an ad, GalleryActivity is started directly from
                                    // contextPrepare.
                                    Intent intent = new Intent(prepareActivity8, GalleryActivity.class);
                                    Context context = cameraFragment.contextPrepare;
                                    if (context != null) {
                                        context.startActivity(intent);
                                        return result;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                    throw null;
                                }
                            case R.id.mode_switch:
                                if (!cameraFragment.recording) {
                                    PrepareActivity prepareActivity9 = cameraFragment.contextPrepare;
                                    if (prepareActivity9 != null) {
                                        LocalBroadcastManager.getInstance(prepareActivity9).sendBroadcast(new Intent("showAd"));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                }
                                // The mode switch sends "showAd" unless recording and then calls
                                // toggleCaptureMode.
                                cameraFragment.toggleCaptureMode();
                                return result;
                            case R.id.icon6:
                                if (!cameraFragment.recording) {
                                    PrepareActivity prepareActivity10 = cameraFragment.contextPrepare;
                                    if (prepareActivity10 != null) {
                                        LocalBroadcastManager.getInstance(prepareActivity10).sendBroadcast(new Intent("showAd"));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                }
                                // icon6 sends "showAd" unless recording and then calls resetZoom.
                                cameraFragment.resetZoom();
                                return result;
                            default:
                                return result;
                        }
                    } catch (Exception e7) {
                        // This outer catch records exceptions from the cases without their own
                        // try, including an uninitialized contextPrepare in the camera-switch,
                        // thumbnail, mode and zoom cases.
                        exception2 = e7;
                        CrashlyticsHandle crashlyticsHandle7 = Application.crashlytics;
                        Application.crashlytics.recordException(exception2);
                    }
                }
                return result;
        }
    }
}
