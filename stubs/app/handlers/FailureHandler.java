// Stand-in for the ads SDK's failure callback (the form kind 8): logs the failure.
package app.handlers;

import android.util.Log;

public final class FailureHandler {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    public void onFailure(Throwable error) {
        Log.w("Ads", "Bridge call failed", error);
    }
}
