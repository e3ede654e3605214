// Stand-in for Glide's request manager as DispatchRunnable kind 27 reaches it: a listener that joins its
// lifecycle y (Glide's public Lifecycle) and follows its start and stop.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class m_2 implements LifecycleListener {
    public final Lifecycle y;
    public boolean started;

    public m_2(Lifecycle y) {
        this.y = y;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        y.removeListener(this);
    }
}
