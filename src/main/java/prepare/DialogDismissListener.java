/*
 * Handles a dialog button click according to the kind given at construction. Kind 1 sets the
 * in-memory adsInfoShowed flag and also stores isAdsInfoShowed in the Binoculars23 preferences
 * before dismissing, so later launches can read it. Every other kind, not only 0, just dismisses
 * the dialog. Exceptions are reported to Crashlytics.
 */
package prepare;

import android.app.Dialog;
import android.view.View;

import app.ads.AdsSettings;

import com.dradevel.binoculars.Application;

/**
 * Kind 0 closes the dialog; kind 1 closes the ads-info dialog and records that the info was seen.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 1:
                    AdsSettings.getInstance().adsInfoShowed = true;
                    // Mode 0 is Context.MODE_PRIVATE.
                    Application.instance.getSharedPreferences("Binoculars23", 0).edit().putBoolean("isAdsInfoShowed", true).apply();
                    this.dialog.dismiss();
                    return;
                default:
                    this.dialog.dismiss();
                    return;
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
