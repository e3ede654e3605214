// Stand-in for Play services' instant-app check.
package app.platform;

import android.content.Context;

public final class InstantAppCheck {
    public static boolean isInstant(Context context) {
        // Calls PackageManager.isInstantApp directly, which exists only from API 26; Play
        // services' check also handles older releases.
        return context.getPackageManager().isInstantApp();
    }
}
