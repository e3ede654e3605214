// Stand-in for the fragment library's end-of-animation step: ends the view's transition in its container, then
// completes the signal (DispatchRunnable kind 28).
package fragments;

import android.view.View;
import android.view.ViewGroup;

public final class TransitionEnd {
    public final ViewGroup container;
    public final View view;
    public final Signal signal;

    public TransitionEnd(ViewGroup container, View view, Signal signal) {
        this.container = container;
        this.view = view;
        this.signal = signal;
    }

    /** Runs its action once, on the first complete(). */
    public static final class Signal {
        private Runnable onComplete;

        public Signal(Runnable onComplete) {
            this.onComplete = onComplete;
        }

        public void complete() {
            Runnable action = onComplete;
            onComplete = null;
            if (action != null) {
                action.run();
            }
        }
    }
}
