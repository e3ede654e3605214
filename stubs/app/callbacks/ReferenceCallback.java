// Stand-in for the ads SDK's success callback that stores the value it gets into a reference (the form kind 3).
package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallback {
    public final int kind;
    public final AtomicReference<Object> reference;

    public ReferenceCallback(int kind, AtomicReference<Object> reference) {
        this.kind = kind;
        this.reference = reference;
    }

    public void onSuccess(Object value) {
        reference.set(value);
    }
}
