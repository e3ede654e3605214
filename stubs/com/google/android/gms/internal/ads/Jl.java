// Stand-in for the ads SDK's adapter initialization receiver: d() keeps each adapter's status; l and o are the two
// logs an adapter's outcome goes to, p the report sink.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Jl {

    public static final class Status {
        public final String description;
        public final boolean ready;

        Status(String description, boolean ready) {
            this.description = description;
            this.ready = ready;
        }
    }

    /** Adapter state log: c() an adapter is ready, a() it failed with a reason. */
    public static final class StateLog {
        public final List<String> entries = new ArrayList<>();

        public synchronized void c(String adapter) {
            entries.add(adapter + ": ready");
        }

        public synchronized void a(String adapter, String reason) {
            entries.add(adapter + ": " + reason);
        }
    }

    /** Adapter event log: I() an adapter is ready, d() it failed with a reason. */
    public static final class EventLog {
        public final List<String> entries = new ArrayList<>();

        public synchronized void I(String adapter) {
            entries.add(adapter + ": ready");
        }

        public synchronized void d(String adapter, String reason) {
            entries.add(adapter + ": " + reason);
        }
    }

    public final Map<String, Status> statuses = new HashMap<>();
    public final StateLog l = new StateLog();
    public final EventLog o = new EventLog();
    public final Fr p = new Fr();

    public synchronized void d(String adapter, int latency, String description, boolean ready) {
        statuses.put(adapter, new Status(description, ready));
    }
}
