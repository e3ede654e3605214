/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value straight to the
 * listener. Every classId branch does the same thing, except that the default branch first casts
 * the listener to PrepareCallback, so with any other id the listener must be one. Two wrappers are
 * equal and hash alike when their listeners are equal, which lets observer collections treat
 * wrappers around the same listener as one observer.
 */
package app.prepare;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {
    public final int classId;
    public final Function1 listener;

    public ForwardingObserver(Function1 callback, int i) {
        this.classId = i;
        this.listener = callback;
    }

    /**
     * The listener's return value is dropped, and any exception it throws goes back to the code
     * that delivered the change.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                this.listener.invoke(obj);
                return;
            case 1:
                this.listener.invoke(obj);
                return;
            case 2:
                this.listener.invoke(obj);
                return;
            case 3:
                this.listener.invoke(obj);
                return;
            default:
                ((PrepareCallback) this.listener).invoke(obj);
                return;
        }
    }

    /**
     * Returns the wrapped function, so that equals on another wrapper can compare listeners.
     */
    public final Function1 getListener() {
        switch (this.classId) {
            case 0:
                return this.listener;
            case 1:
                return this.listener;
            case 2:
                return this.listener;
            case 3:
                return this.listener;
            default:
                return (PrepareCallback) this.listener;
        }
    }

    /**
     * Only another ForwardingObserver can be equal; a plain Observer or any other object gives
     * false. classId is not compared. PrepareCallback keeps Object's equals, so wrappers around
     * PrepareCallbacks match only when they share the same callback instance.
     */
    public boolean equals(Object obj) {
        switch (this.classId) {
            case 0:
                if (obj instanceof Observer) {
                    return (obj instanceof ForwardingObserver) && this.listener.equals(((ForwardingObserver) obj).getListener());
                }
                return false;
            case 1:
                if (obj instanceof Observer) {
                    return (obj instanceof ForwardingObserver) && this.listener.equals(((ForwardingObserver) obj).getListener());
                }
                return false;
            case 2:
                if (obj instanceof Observer) {
                    return (obj instanceof ForwardingObserver) && this.listener.equals(((ForwardingObserver) obj).getListener());
                }
                return false;
            case 3:
                if (obj instanceof Observer) {
                    return (obj instanceof ForwardingObserver) && this.listener.equals(((ForwardingObserver) obj).getListener());
                }
                return false;
            default:
                if (obj instanceof Observer) {
                    return (obj instanceof ForwardingObserver) && ((PrepareCallback) this.listener).equals(((ForwardingObserver) obj).getListener());
                }
                return false;
        }
    }

    /**
     * Hashes only the listener, so the result agrees with equals.
     */
    public int hashCode() {
        switch (this.classId) {
            case 0:
                return this.listener.hashCode();
            case 1:
                return this.listener.hashCode();
            case 2:
                return this.listener.hashCode();
            case 3:
                return this.listener.hashCode();
            default:
                return ((PrepareCallback) this.listener).hashCode();
        }
    }
}
