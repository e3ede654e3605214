// Stand-in for Play services' analytics result callback: it gets a bundle holding the result under "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface L {
    void a(Bundle result);
}
