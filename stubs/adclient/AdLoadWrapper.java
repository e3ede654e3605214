// Stand-in for the ads SDK's ad load request that reports through its notifier (DispatchRunnable kind 16).
package adclient;

public final class AdLoadWrapper {
    public final AdLoadNotifier notifier;

    public AdLoadWrapper(AdLoadNotifier notifier) {
        this.notifier = notifier;
    }
}
