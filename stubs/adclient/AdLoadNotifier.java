// Stand-in for the ads SDK's ad loader side that tells its listener (DispatchRunnable kind 17).
package adclient;

public final class AdLoadNotifier {
    public AdListener listener;

    public AdLoadNotifier(AdListener listener) {
        this.listener = listener;
    }
}
