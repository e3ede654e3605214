// Stand-in for the ads SDK's remote ad listener interface.
package adclient;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
