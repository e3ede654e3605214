// Stand-in for the consent SDK's form loader: a form loads in a web view, which is not here, so a load waits for the
// timeout (DispatchRunnable kind 4), which fails it.
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import app.runner.DispatchRunnable;
import callbacks.TaskCallback;
import com.google.android.gms.internal.measurement.j1_2;

public final class FormLoader {
    public static final long TIMEOUT_MILLIS = 10000L;

    public final AtomicReference<LoadCallback> pendingCallback = new AtomicReference<>();

    /** The form would load into a web view; there is none here, so it is not kept. */
    public FormLoader(AvailableForm form) {
    }

    public void load(j1_2 onLoaded, TaskCallback onError) {
        this.pendingCallback.set(onError::fail);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(4, this), TIMEOUT_MILLIS);
    }
}
