// Stand-in for the ads SDK's string splitter: kind w and the strategy x that does the splitting.
package com.google.android.gms.internal.ads;

public final class ns {
    public final int w;
    public final Object x;

    public ns(int w, qu x) {
        this.w = w;
        this.x = x;
    }
}
