// Stand-in for Play services' small two-object callback j1_2: it keeps the objects it is built with (y, z) and its
// kind. DispatchRunnable kind 8 reads the session tracker it holds as y; kind 5 builds it (activity, continuation).
package com.google.android.gms.internal.measurement;

public final class j1_2 {
    public final Object y;
    public final Object z;
    public final int kind;

    public j1_2(Object y, Object z, int kind, boolean unused) {
        this.y = y;
        this.z = z;
        this.kind = kind;
    }
}
