// Stand-in for Play services' install-referrer service interface.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface C_2 extends IInterface {
}
