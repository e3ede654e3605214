// Stand-in for androidx.activity's back-press fallback: the activity's own Back handling (DispatchRunnable kind 26).
package navigation;

import android.app.Activity;

public final class BackHandler {
    public final Activity activity;

    public BackHandler(Activity activity) {
        this.activity = activity;
    }

    public static void invoke(BackHandler handler) {
        handler.activity.onBackPressed();
    }
}
