// Stand-in for WorkManager's ConstraintTrackingWorker: runs the worker named in its input once that work's constraints hold (DispatchRunnable kind 19).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import app.runner.DispatchRunnable;
import constraints.ConstraintsTracker;
import futures.PendingResult;

/**
 * WorkManager's ConstraintTrackingWorker overrides onStopped to stop its delegate; this stub does
 * not, so stopping it leaves F unstopped.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements ConstraintsTracker.Callback {
    public static final String G = "ConstraintTrkngWrkr";

    /** The parameters handed on to the delegate. */
    public final WorkerParameters B;
    /** Lock for D. */
    public final Object C = new Object();
    /** Set once the constraints are found unmet. */
    public volatile boolean D;
    /** This worker's result. */
    public final PendingResult E = new PendingResult();
    /** The delegate worker. */
    public ListenableWorker F;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
        B = params;
    }

    @Override
    public PendingResult startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(19, this));
        return E;
    }

    @Override
    public void onConstraintsNotMet(List<String> workSpecIds) {
        synchronized (C) {
            D = true;
        }
    }
}
