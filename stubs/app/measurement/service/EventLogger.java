// Stand-in for the analytics SDK's event logger: events are kept in memory (params plus "origin", "name", "timestamp").
package app.measurement.service;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<Bundle> events = new ArrayList<>();

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timestamp);
        events.add(event);
    }
}
