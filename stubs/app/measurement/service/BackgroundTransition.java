// Stand-in for the analytics SDK's record of the app going to the background: the tracker holding the session tracker
// (its y), the engagement time and the timestamp.
package app.measurement.service;

import com.google.android.gms.internal.measurement.j1_2;

public final class BackgroundTransition {
    public final j1_2 tracker;
    public final long elapsed;
    public final long timestamp;

    public BackgroundTransition(j1_2 tracker, long elapsed, long timestamp) {
        this.tracker = tracker;
        this.elapsed = elapsed;
        this.timestamp = timestamp;
    }
}
