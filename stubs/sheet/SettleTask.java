// Stand-in for material's bottom-sheet settle runnable: reposts DispatchRunnable kind 13 on the sheet's view
// each animation frame until the sheet reaches targetState.
package sheet;

import android.view.View;

import app.runner.DispatchRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SettleTask {
    public final BottomSheetBehavior behavior;
    public final View view;
    public boolean posted;
    public int targetState;
    private final DispatchRunnable runnable = new DispatchRunnable(13, this);

    public SettleTask(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settle(int targetState) {
        this.targetState = targetState;
        if (!posted) {
            posted = true;
            view.postOnAnimation(runnable);
        }
    }
}
