// Stand-in for the analytics SDK's app identity: package, installer, version, the Google App and AdMob IDs, safelisted
// events and the current screen name. Start-up (TaskDispatcher kind 12) fills and counts it.
package app.measurement.service;

import java.util.List;

public final class AppIdentity extends MeasurementContext {
    public final long clientVersion;
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public long versionTimestamp;
    public String gmpAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int instantApp;
    public String screenName;

    public AppIdentity(AppMeasurement host, long clientVersion) {
        super(host);
        this.clientVersion = clientVersion;
    }

    /** Its set-up runs inline in start-up, which also sets initialized. */
    @Override
    public void initialize() {
    }

    public String getPackageName() {
        ensureInitialized();
        return packageName;
    }

    public String getGmpAppId() {
        ensureInitialized();
        return gmpAppId;
    }

    /** Nothing here caches what a screen change would make stale. */
    public void invalidate() {
    }
}
