/*
 * Broadcast receiver tied to PrepareActivity. On every broadcast it asks the activity whether an
 * ad should be shown; if so, it shows the activity's held interstitial over that activity,
 * otherwise it resumes pending navigation with true. It does not check the intent's action itself,
 * and exceptions go to Crashlytics.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

/**
 * Kind 9: on "showAd" shows the held interstitial when one is due, else opens what is pending.
 */
public final class ShowAdReceiver extends BroadcastReceiver {
    public final PrepareActivity activity;

    public ShowAdReceiver(int kind, PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (this.activity.shouldShowAd()) {
                this.activity.interstitialAd.show(this.activity);
            } else {
                PrepareActivity.navigateToPending(this.activity, true);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
