// Stand-in for the ads SDK's interstitial ad under its short name. There is no ad network: a() loads one at once (on
// the main looper); show() reports it shown and then closed.
package d2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import S1.f_2;

public final class a_2 {
    public ContentCallback contentCallback;
    public boolean shown;

    public static void a(Context context, String unitId, f_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2()));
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
        void onAdLoaded(a_2 ad);
    }

    public interface ContentCallback {
        void onAdDismissed();
    }
}
