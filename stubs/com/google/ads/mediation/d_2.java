// Stand-in for the ads SDK's mediation listener under its short name: it knows the activity the ad is for.
package com.google.ads.mediation;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
