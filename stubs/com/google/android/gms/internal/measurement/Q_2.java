// Stand-in for Play services' analytics init parameters: C holds the consent given at init ("ad_storage",
// "analytics_storage").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class Q_2 {
    public final Bundle C;

    public Q_2(Bundle consent) {
        C = consent;
    }
}
