// Stand-in for Play services' supplier of the remote-config flag set: U2_2.x.w.a() hands it out.
package com.google.android.gms.internal.measurement;

public final class U2_2 {
    public static final U2_2 x = new U2_2();
    public final Supplier w = new Supplier();

    public static final class Supplier {
        private final V2_2 flags = new V2_2();

        public Object a() {
            return flags;
        }
    }
}
