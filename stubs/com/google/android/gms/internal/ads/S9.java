// Stand-in for the ads SDK's adapter initialization callback interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface S9 extends IInterface {
}
