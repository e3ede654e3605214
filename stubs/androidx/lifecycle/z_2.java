// Stand-in for androidx's MutableLiveData under the short name the code uses; its posted values go through
// DispatchRunnable kind 21, which reads the lock a, the pending value f and the not-set marker k.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.runner.DispatchRunnable;

public class z_2 extends MutableLiveData<Object> {

    public static final Object k = new Object();

    public final Object a = new Object();

    public volatile Object f = k;

    private final DispatchRunnable postRunnable = new DispatchRunnable(21, this);

    /** Sets the value on the main thread. */
    public void f(Object value) {
        setValue(value);
    }

    /** Observes the value for the owner's lifecycle. */
    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    /** Sets the value from any thread: the last value posted before the main thread runs is the one set. */
    @Override
    public void postValue(Object value) {
        boolean post;
        synchronized (this.a) {
            post = this.f == k;
            this.f = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(this.postRunnable);
        }
    }
}
