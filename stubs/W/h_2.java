// Stand-in for the data binding runtime's binding base class (ViewDataBinding), under the short name the generated
// bindings extend: views mapped into slots, the root tagged, rebinds posted to the next frame, lifecycle owner.
package W;

import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradevel.binoculars.R;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.runner.DispatchRunnable;

public abstract class h_2 {

    /** Collects the weak listeners whose bindings are gone; DispatchRunnable kind 15 drains it. */
    public static final ReferenceQueue<h_2> referenceQueue = new ReferenceQueue<>();

    /** Runs a detached root's pending rebind once the root is attached. */
    public static final AttachListener attachListener = new AttachListener();

    /** The root view. */
    public final View r;

    public boolean pendingRebind;

    private final DispatchRunnable rebindRunnable = new DispatchRunnable(15, this);
    protected LifecycleOwner mLifecycleOwner;
    private boolean executing;

    public h_2(Object bindingComponent, View root, int localFieldCount) {
        this.r = root;
    }

    /** Executes the bindings. */
    public abstract void J();

    /** Whether bindings are pending. */
    public abstract boolean L();

    /** Sets a variable; false when the binding has no such variable. */
    public abstract boolean P(int variableId, Object value);

    /**
     * Maps the views under root into count slots: a view tagged "binding_N" goes to slot N, the root (tagged
     * "layout/...") to slot 0, an untagged view whose id idMap holds to that slot.
     */
    public static Object[] O(View root, int count, android.util.SparseIntArray idMap) {
        Object[] slots = new Object[count];
        map(root, slots, idMap, true);
        return slots;
    }

    private static void map(View view, Object[] slots, android.util.SparseIntArray idMap, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        if (isRoot && text != null && text.startsWith("layout")) {
            slots[0] = view;
        } else if (text != null && text.startsWith("binding_")) {
            int slot = Integer.parseInt(text.substring("binding_".length()));
            if (slots[slot] == null) {
                slots[slot] = view;
            }
        } else if (idMap != null && view.getId() != View.NO_ID) {
            int slot = idMap.get(view.getId(), -1);
            if (slot >= 0 && slots[slot] == null) {
                slots[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), slots, idMap, false);
            }
        }
    }

    /** Inflates a layout and binds it. */
    public static h_2 M(LayoutInflater inflater, int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    /** Tags the root with this binding. */
    public final void T(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    /** The binding a root was tagged with, or null. */
    private static h_2 getBinding(View root) {
        return root != null ? (h_2) root.getTag(R.id.dataBinding) : null;
    }

    /** Asks for the bindings to run on the next frame; while the owner is not started they wait for its start. */
    public final void R() {
        LifecycleOwner owner = this.mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (this.pendingRebind) {
                return;
            }
            this.pendingRebind = true;
        }
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> this.rebindRunnable.run());
    }

    /** Executes the pending bindings now. */
    public final void K() {
        if (this.executing) {
            R();
            return;
        }
        if (!L()) {
            return;
        }
        this.executing = true;
        J();
        this.executing = false;
    }

    /** A bound property changed; no property callbacks are registered on these bindings. */
    public void n(int fieldId) {
    }

    /** Sets the lifecycle owner: pending bindings run when it starts. */
    public void S(LifecycleOwner owner) {
        if (this.mLifecycleOwner == owner) {
            return;
        }
        this.mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    K();
                }
            });
        }
    }

    /** Runs a root's pending bindings once it is attached. */
    public static final class AttachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
            h_2 binding = getBinding(view);
            if (binding != null) {
                binding.rebindRunnable.run();
            }
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }

    /** A weak reference to a binding, unregistered once the binding is collected. */
    public static class WeakListener extends WeakReference<h_2> {
        public WeakListener(h_2 binding) {
            super(binding, referenceQueue);
        }

        public void unregister() {
            clear();
        }
    }
}
