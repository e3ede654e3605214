package app.prepare;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.z_2;

import com.dradevel.binoculars.PrepareActivity;

import crash.CrashlyticsHandle;

public final class PrepareViewModel extends androidx.lifecycle.a_2 {
    /**
     * permissionState starts TRUE, which PrepareCallback case 0 acts on before writing FALSE back.
     */
    public final z_2 permissionState = new z_2();
    public final z_2 dialogState = new z_2();

    public PrepareViewModel(Application application, PrepareActivity prepareActivity) {
        super();
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        try {
            this.permissionState.f(Boolean.TRUE);
        } catch (Exception e) {
            // If reporting the error fails as well, that second error is reported once more.
            try {
                CrashlyticsHandle crashlytics = com.dradevel.binoculars.Application.crashlytics;
                com.bumptech.glide.e_2.i().a(e);
            } catch (Exception e2) {
                CrashlyticsHandle crashlytics2 = com.dradevel.binoculars.Application.crashlytics;
                com.bumptech.glide.e_2.i().a(e2);
            }
        }
    }
}
