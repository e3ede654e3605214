/*
 * Serves two callback roles from one class. As a consent failure listener it acts only when its
 * kind is 27. As a window insets listener it pads the view by the system-bar insets.
 */
package common;

import G2.S_2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import consent.FormError;
import com.dradevel.binoculars.Application;

/**
 * Small callbacks picked by kind. 27: a failed consent update is recorded. 29: the gallery list
 * is padded clear of the system bars.
 */
public final class CallbackAdapter implements S_2.FailureListener, OnApplyWindowInsetsListener {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Only kind 27 records anything; any other kind ignores a consent failure.
        switch (this.kind) {
            case 27:
                Application.crashlytics.recordException(new Exception("Consent update failed (" + error.getErrorCode() + "): " + error.getMessage()));
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Padding is replaced by the system-bar insets, so any earlier padding on the view is
        // lost.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
