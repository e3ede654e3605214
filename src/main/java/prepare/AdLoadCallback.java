/*
 * Acts as both the load callback and the content callback of an interstitial on PrepareActivity.
 * onAdLoaded stores the ad on the activity and registers this object for the ad's content events.
 * onAdDismissed then records the dismissal time, clears the held ad and requests a new one. It
 * also resumes pending navigation with false. Exceptions in either step go to Crashlytics.
 */
package prepare;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps the loaded interstitial; when it closes, stamps lastAdTime, drops it, loads the next one and opens what was
 * pending.
 */
public final class AdLoadCallback implements InterstitialAd.LoadCallback, InterstitialAd.ContentCallback {
    public final PrepareActivity activity;

    public AdLoadCallback(PrepareActivity activity, com.google.ads.mediation.d_2 extras) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        try {
            this.activity.interstitialAd = ad;
            ad.setContentCallback(this);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onAdDismissed() {
        try {
            this.activity.lastAdTime = System.currentTimeMillis();
            this.activity.interstitialAd = null;
            this.activity.loadInterstitialAd();
            PrepareActivity.navigateToPending(this.activity, false);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
