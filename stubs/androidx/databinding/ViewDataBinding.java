// Stand-in for the data binding runtime's binding base class, which the generated bindings extend: views mapped
// into slots, the root tagged, rebinds posted to the next frame, lifecycle owner.
package androidx.databinding;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradevel.binoculars.R;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.runner.DispatchRunnable;

public abstract class ViewDataBinding {

    /** Collects the weak listeners whose bindings are gone; DispatchRunnable kind 15 drains it. */
    public static final ReferenceQueue<ViewDataBinding> referenceQueue = new ReferenceQueue<>();

    /** Runs a detached root's pending rebind once the root is attached. */
    public static final AttachListener attachListener = new AttachListener();

    private final View mRoot;

    public boolean pendingRebind;

    private final DispatchRunnable rebindRunnable = new DispatchRunnable(15, this);
    protected LifecycleOwner mLifecycleOwner;
    private boolean executing;

    /**
     * The bindingComponent and localFieldCount arguments are dropped here, unlike the library's
     * ViewDataBinding, which keeps the component and sizes its field-observer array by the count.
     */
    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Sets a variable; false when the binding has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Maps the views under root into count slots: a view tagged "binding_N" goes to slot N, the root (tagged
     * "layout/...") to slot 0, an untagged view whose id idMap holds to that slot.
     */
    public static Object[] mapBindings(View root, int count, android.util.SparseIntArray idMap) {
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

    /** The root view. */
    public View getRoot() {
        return this.mRoot;
    }

    /** Tags the root with this binding. */
    public final void setRootTag(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    /** The binding a root was tagged with, or null. */
    private static ViewDataBinding getBinding(View root) {
        return root != null ? (ViewDataBinding) root.getTag(R.id.dataBinding) : null;
    }

    /** Asks for the bindings to run on the next frame; while the owner is not started they wait for its start. */
    public final void requestRebind() {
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
    public final void executePendingBindings() {
        if (this.executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        this.executing = true;
        executeBindings();
        this.executing = false;
    }

    /** A bound property changed; no property callbacks are registered on these bindings. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Sets the lifecycle owner: pending bindings run when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.mLifecycleOwner == owner) {
            return;
        }
        // A previous owner keeps its ON_START observer in this stub, unlike the library, which
        // removes it from the old owner's lifecycle before observing the new one.
        this.mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    executePendingBindings();
                }
            });
        }
    }

    /** Runs a root's pending bindings once it is attached. */
    public static final class AttachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
            ViewDataBinding binding = getBinding(view);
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
    public static class WeakListener extends WeakReference<ViewDataBinding> {
        public WeakListener(ViewDataBinding binding) {
            super(binding, referenceQueue);
        }

        public void unregister() {
            clear();
        }
    }
}
