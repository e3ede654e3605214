// Stand-in for the analytics SDK's description of the app sent with each service call.
package app.measurement.service;

public final class AppInfo {
    public final String appId;
    public final String gmpAppId;
    public final String admobAppId;

    public AppInfo(String appId, String gmpAppId, String admobAppId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.admobAppId = admobAppId;
    }
}
