// Stand-in for Play services' package checker: whether the app is a system (privileged) app.
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class PackageChecker {
    private final Context context;

    private PackageChecker(Context context) {
        this.context = context;
    }

    public static PackageChecker forContext(Context context) {
        return new PackageChecker(context);
    }

    public boolean isPrivileged() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
