// Stand-in for Glide's request manager as DispatchRunnable kind 27 reaches it: a listener that joins its
// lifecycle y (Glide's public Lifecycle) and leaves it when destroyed; it loads nothing, so start and stop change nothing.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class m_2 implements LifecycleListener {
    public final Lifecycle y;

    public m_2(Lifecycle y) {
        this.y = y;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        y.removeListener(this);
    }
}
