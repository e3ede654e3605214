// Stand-in for the analytics SDK's install-referrer request: the package asked about and the hub's holder.
package app.measurement.service;

public final class ReferrerRequest {
    public final ServiceHolder client;
    public final String packageName;

    public ReferrerRequest(ServiceHolder client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }
}
