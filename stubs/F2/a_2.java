// Stand-in for Play services' binder stub base: a local Binder that is its own interface.
package F2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class a_2 extends Binder implements IInterface {
    public final int flags;

    public a_2(int flags) {
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
