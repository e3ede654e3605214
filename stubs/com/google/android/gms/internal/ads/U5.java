// Stand-in for the ads SDK's content fetcher. There is no network here: b() only marks the fetch started.
package com.google.android.gms.internal.ads;

public final class U5 {
    public int fetchesStarted;

    public synchronized void b() {
        fetchesStarted++;
    }
}
