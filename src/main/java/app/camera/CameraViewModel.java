/*
 * Holds camera screen state for a PrepareActivity and checks its runtime permissions. The two z_2
 * holders are written with f(...). readyState starts as TRUE here and is set to FALSE by
 * ControlClickHandler (id 0); viewState receives a view from showPreview and is cleared to null by
 * ControlClickHandler on each click. checkPermissions requests any missing permissions through the
 * activity's permissionLauncher and reports whether all were already granted.
 */
package app.camera;

import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.z_2;

import crash.CrashlyticsHandle;

import com.dradevel.binoculars.PrepareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraViewModel extends androidx.lifecycle.ViewModel {
    public final PrepareActivity context;
    public final z_2 readyState;
    public final z_2 viewState;

    public CameraViewModel(Application application, PrepareActivity context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.readyState = new z_2();
        this.viewState = new z_2();
        try {
            // If storing the initial value fails, the exception is recorded; a second catch
            // records a failure of that recording itself.
            this.readyState.f(Boolean.TRUE);
        } catch (Exception e) {
            try {
                CrashlyticsHandle crashlyticsHandle = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(e);
            } catch (Exception e2) {
                CrashlyticsHandle crashlyticsHandle2 = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(e2);
            }
        }
    }

    public final boolean checkPermissions() {
        try {
            PrepareActivity prepareActivity = this.context;
            // Up to SDK level 32 storage access is checked through WRITE_EXTERNAL_STORAGE, while
            // later levels need READ_MEDIA_IMAGES and READ_MEDIA_VIDEO instead.
            if (Build.VERSION.SDK_INT <= 32) {
                // 0 is PackageManager.PERMISSION_GRANTED; the result is true only when every
                // listed permission is granted, and otherwise all of them are requested together
                // and false is returned while the answer arrives later through the launcher.
                if (ContextCompat.checkSelfPermission(prepareActivity, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(prepareActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(prepareActivity, "android.permission.RECORD_AUDIO") == 0) {
                    return true;
                }
                prepareActivity.permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
                return false;
            } else if (ContextCompat.checkSelfPermission(prepareActivity, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(prepareActivity, "android.permission.READ_MEDIA_IMAGES") == 0 && ContextCompat.checkSelfPermission(prepareActivity, "android.permission.READ_MEDIA_VIDEO") == 0 && ContextCompat.checkSelfPermission(prepareActivity, "android.permission.RECORD_AUDIO") == 0) {
                return true;
            } else {
                prepareActivity.permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
                return false;
            }
        } catch (Exception e) {
            CrashlyticsHandle crashlyticsHandle = com.dradevel.binoculars.Application.crashlytics;
            com.dradevel.binoculars.Application.crashlytics.recordException(e);
            // On an exception the method returns true, so the caller continues as if the
            // permissions were granted.
            return true;
        }
    }

    public final void showPreview(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            this.viewState.f(view);
        } catch (Exception e) {
            CrashlyticsHandle crashlyticsHandle = com.dradevel.binoculars.Application.crashlytics;
            com.dradevel.binoculars.Application.crashlytics.recordException(e);
        }
    }
}
