/*
 * On a click, opens the store listing through a view intent for a market URI and then dismisses
 * the dialog. If starting the activity throws, for example because no installed app handles the
 * URI, the dialog stays open and the exception goes to Crashlytics.
 */
package prepare;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

/**
 * Opens the promoted app's store page and closes the promo dialog.
 */
public final class InstallListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PrepareActivity activity;

    public InstallListener(Dialog dialog, PrepareActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.waypointgpsofflinecamera")));
            this.dialog.dismiss();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
