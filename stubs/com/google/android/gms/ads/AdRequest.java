// Stand-in for the ads SDK's ad request, built from its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final X0.f_2 builder;

    public AdRequest(X0.f_2 builder) {
        this.builder = builder;
    }
}
