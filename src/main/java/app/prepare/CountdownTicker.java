/*
 * Re-enables a view when a short countdown ends. PrepareCallback uses it by disabling a button and
 * then starting a ticker, so the button ignores clicks until onFinish runs. Ticks do nothing, and
 * every classId, including the default, ends in the same setEnabled(true).
 */
package app.prepare;

import android.os.CountDownTimer;
import android.view.View;

public final class CountdownTicker extends CountDownTimer {
    public final int classId;
    public final View view;

    /**
     * Runs for 200 ms with a 1000 ms tick interval, so onFinish re-enables the view about 200 ms
     * after start.
     */
    public CountdownTicker(View view, int i, boolean z) {
        super(200L, 1000L);
        this.classId = i;
        this.view = view;
    }

    @Override
    public void onFinish() {
        switch (this.classId) {
            case 0:
                this.view.setEnabled(true);
                return;
            case 1:
                this.view.setEnabled(true);
                return;
            case 2:
                this.view.setEnabled(true);
                return;
            case 3:
                this.view.setEnabled(true);
                return;
            case 4:
                this.view.setEnabled(true);
                return;
            default:
                this.view.setEnabled(true);
                return;
        }
    }

    @Override
    public void onTick(long j) {
    }

    private final void tickNoOp(long l) {
    }

    private final void tickIgnored(long l) {
    }

    private final void tickSkipped(long l) {
    }

    private final void tickDropped(long l) {
    }

    private final void tickUnused(long l) {
    }

    private final void tickSilent(long l) {
    }

    /**
     * Runs for 200 ms with a 200 ms interval. PrepareCallback builds it with ids 0 and 4, so a
     * tapped button comes back after about 200 ms.
     */
    public CountdownTicker(View view, int i) {
        super(200L, 200L);
        this.classId = i;
        this.view = view;
    }

    /**
     * Runs for one second with classId fixed to 1.
     */
    public CountdownTicker(View view) {
        super(1000L, 1000L);
        this.classId = 1;
        this.view = view;
    }
}
