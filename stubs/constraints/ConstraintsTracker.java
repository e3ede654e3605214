// Stand-in for WorkManager's WorkConstraintsTracker: checks tracked work's charging constraint against the device's state.
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import workdata.WorkSpec;

public final class ConstraintsTracker {
    public interface Callback {
        void onConstraintsNotMet(List<String> workSpecIds);
    }

    private final Context context;
    private final Callback callback;
    private final List<WorkSpec> tracked = new ArrayList<>();

    public ConstraintsTracker(Context context, Executor taskExecutor, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void track(List<WorkSpec> specs) {
        tracked.clear();
        tracked.addAll(specs);
        List<String> unmet = new ArrayList<>();
        for (WorkSpec spec : specs) {
            if (!isMet(spec)) {
                unmet.add(spec.id);
            }
        }
        if (!unmet.isEmpty()) {
            callback.onConstraintsNotMet(unmet);
        }
    }

    public boolean allMet(String id) {
        for (WorkSpec spec : tracked) {
            if (spec.id.equals(id) && !isMet(spec)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only charging, and only when asked; WorkManager's tracker also covers network,
     * battery-not-low, storage and idle constraints and reports changes as they happen.
     */
    private boolean isMet(WorkSpec spec) {
        if (spec.requiresCharging) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null || battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) {
                return false;
            }
        }
        return true;
    }
}
