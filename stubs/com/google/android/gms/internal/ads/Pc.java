// Stand-in for the ads SDK's remote ad listener: v() reports a failed load with its error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Pc {
    void v(int errorCode) throws RemoteException;
}
