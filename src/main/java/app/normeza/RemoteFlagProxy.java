/*
 * Queries one boolean remotely: f takes the parcel from P and passes it with code 7 to M. It reads
 * the first int of the returned parcel as true when nonzero, then recycles that reply.
 */
package app.normeza;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.normeza.x_2;

public final class RemoteFlagProxy extends E2.a_2 implements x_2 {
    public RemoteFlagProxy(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }

    public final boolean f() throws RemoteException {
        Parcel request = P();
        Parcel reply = M(request, 7);
        boolean set = reply.readInt() != 0;
        reply.recycle();
        return set;
    }
}
