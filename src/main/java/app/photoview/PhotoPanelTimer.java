/*
 * Runs one delayed action for either of two owners, picked by which constructor set mode. For a
 * PhotoViewActivity (mode 0) the timer runs 500 ms and then hides the progress bar. For a
 * SplashScreen (mode 1) it runs 2000 ms, then shows "mainFrg" if the first page was already shown
 * and "firstPageFrg" otherwise. Ticks do nothing, so only onFinish has an effect.
 */
package app.photoview;

import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;

import app.databinding.ReaderBarBinding;
import app.splash.SplashScreen;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.photo_view.PhotoViewActivity;

public final class PhotoPanelTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    public PhotoPanelTimer(PhotoViewActivity photoViewActivity) {
        super(500, 500);
        this.mode = 0;
        this.target = photoViewActivity;
    }

    public PhotoPanelTimer(SplashScreen splashScreen) {
        super(2000, 2000);
        this.mode = 1;
        this.target = splashScreen;
    }

    private final void onShowTick(long j) {
    }

    private final void onHideTick(long j) {
    }

    @Override
    public final void onFinish() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) obj;
                try {
                    ReaderBarBinding readerBarBinding = photoViewActivity.binding;
                    if (readerBarBinding != null) {
                        // 8 is View.GONE, so the bar also stops taking layout space.
                        readerBarBinding.progressBar.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    Application.crashlytics.recordException(e);
                    return;
                }
            // Every mode other than 0 is treated as the splash case, with target cast to
            // SplashScreen.
            default:
                SplashScreen splashScreen = (SplashScreen) obj;
                if (splashScreen.host.getConfigSettings().isFirstPageShown()) {
                    splashScreen.host.showFragment("mainFrg");
                } else {
                    splashScreen.host.showFragment("firstPageFrg");
                }
                return;
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
