/*
 * Makes one synchronous Binder call to the remote broker. getService fills a data parcel with the
 * broker's interface token, the callback binder, a presence flag and the serialized request, then
 * transacts code 46 and lets readException surface any error the remote side reported. Both pooled
 * parcels are recycled in a finally block. Any throwable, including a checked RemoteException,
 * leaves through rethrow$ unwrapped, although the method declares none.
 */
package app.normeza;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import s2.l_2;

import app.normeza.A_2;
import app.normeza.g_2;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void getService(A_2 callback, g_2 request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                // Marks the request parcelable as present.
                data.writeInt(1);
                l_2.a(request, data, 0);
                // Flag 0 makes transact block until the reply parcel is filled.
                remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
        throw (T) x;
    }
}
