// Stand-in for Play services' service broker callback: the binder the broker answers on.
package app.normeza;

import android.os.Binder;

public abstract class A_2 extends Binder {
}
