// Stand-in for the ads SDK's content prefetcher (DispatchRunnable kind 25 starts its fetcher): content fetched
// earlier counts as current until its expiry time (elapsed realtime).
package prefetch;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.U5;

public final class ContentPrefetcher {
    public final Object lock = new Object();
    public boolean enabled;
    public U5 fetcher;
    public Object content;
    public long expiresAt;

    public boolean hasContent() {
        return content != null;
    }

    public boolean isCurrent() {
        return SystemClock.elapsedRealtime() < expiresAt;
    }
}
