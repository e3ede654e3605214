// Stand-in for a Play services binder interface whose call 7 answers one flag.
package app.normeza;

import android.os.IInterface;
import android.os.RemoteException;

public interface x_2 extends IInterface {
    boolean f() throws RemoteException;
}
