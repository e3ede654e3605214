// Stand-in for the consent SDK's small callbacks: a failure handed to the flow's continuation (kind 5), or a
// provider filled in after it is built (delegate provider, kind 6).
package callbacks;

import consent.CachedProvider;
import consent.FormError;
import launch.ConsentContinuation;

public final class TaskCallback {
    public final int kind;
    public final Object target;
    public Object provider;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaskCallback(int kind, boolean unused) {
        this(kind, null);
    }

    public void fail(FormError error) {
        ((ConsentContinuation) this.target).fail(error);
    }

    public Object provide() {
        if (this.provider == null) {
            throw new IllegalStateException();
        }
        return ((CachedProvider) this.provider).get();
    }
}
