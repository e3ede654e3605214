// Stand-in for the ads SDK's settable future: c() completes it once with a value.
package com.google.android.gms.internal.ads;

public final class Kd {
    public Object value;
    public boolean done;

    public synchronized boolean c(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }
}
