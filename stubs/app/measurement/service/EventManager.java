// Stand-in for the analytics SDK's utilities: permissions, the measurement receiver and service registration, app id
// comparison, event name checks, the random seed and results handed to a callback (under "r").
package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.L;

import java.util.concurrent.atomic.AtomicLong;

public final class EventManager extends MeasurementContext {
    public final AtomicLong randomSeed = new AtomicLong();

    public EventManager(AppMeasurement host) {
        super(host);
    }

    public boolean hasPermission(String permission) {
        return ((AppMeasurement) host).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The Google App IDs are compared when either is set, else the AdMob IDs; it is a change only when a stored ID
     * exists and differs, so a first start is none.
     */
    public static boolean appIdChanged(String appId, String storedAppId, String admobAppId, String storedAdmobAppId) {
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(storedAppId)) {
            return !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
        }
        return !TextUtils.isEmpty(storedAppId) && !storedAppId.equals(appId);
    }

    /** A valid name starts with a letter, holds letters, digits and underscores, and has at most 40 characters. */
    public boolean checkEventName(String kind, String name) {
        // This stub does not reject names with the firebase_, google_ or ga_ prefixes that
        // Firebase Analytics reserves.
        if (name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) return true;
        ((AppMeasurement) host).logger.error.logArgs(kind, name, "Invalid name. kind, name");
        return false;
    }

    public void sendBoolean(L callback, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        callback.a(result);
    }
}
