// Stand-in for the ads SDK's interstitial ad. There is no ad network: load() loads one at once (on
// the main looper); show() reports it shown and then closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public ContentCallback contentCallback;
    public boolean shown;

    public static void load(Context context, String unitId, AdRequest request, LoadCallback callback) {
        // Unit id and request are ignored and loading never fails; the ads SDK can report a failed
        // load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        this.shown = true;
        ContentCallback callback = this.contentCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
        }
    }

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    public interface ContentCallback {
        void onAdDismissed();
    }
}
