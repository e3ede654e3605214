// Stand-in for the ads SDK's flags: b (content prefetch on, by default) and s() its current value.
package com.google.android.gms.internal.ads;

public final class b8 {
    public static final b8 b = new b8(Boolean.TRUE);

    public volatile Object value;

    public b8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
