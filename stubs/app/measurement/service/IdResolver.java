// Stand-in for the analytics SDK's lookup of the Google App ID: the "google_app_id" string resource (null when absent).
package app.measurement.service;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class IdResolver {
    public static String getGoogleAppId(Context context, String resourcePackage) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(resourcePackage) ? getDefaultPackage(context) : resourcePackage);
        return id == 0 ? null : resources.getString(id);
    }

    public static String getDefaultPackage(Context context) {
        return context.getPackageName();
    }
}
