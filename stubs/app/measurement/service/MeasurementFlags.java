// Stand-in for the analytics SDK's configuration: the app's manifest meta-data, system properties and flag values.
package app.measurement.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MeasurementFlags extends MeasurementContext {
    public MeasurementFlags(AppMeasurement host) {
        super(host);
    }

    public Bundle getMetaData() {
        Context context = ((AppMeasurement) host).context;
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Boolean getMetaBoolean(String key) {
        Bundle metaData = getMetaData();
        return metaData != null && metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    public long getVersion() {
        return 73000L;
    }

    public String getSystemProperty(String name) {
        // This reads JVM properties, so it never sees values set with adb shell setprop, which
        // Firebase Analytics reads as Android system properties.
        return System.getProperty(name, "");
    }

    public boolean isFeatureEnabled(String appId, FlagDefinitions flag) {
        return flag.isEnabled();
    }

    public boolean hasServiceExemption() {
        return isFeatureEnabled(null, FlagDefinitions.serviceExemption);
    }

    public boolean isDeferredCollectionSet() {
        return getMetaBoolean("google_analytics_deferred_collection") != null;
    }
}
