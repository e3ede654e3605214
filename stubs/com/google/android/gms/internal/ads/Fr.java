// Stand-in for the ads SDK's report sink: b() keeps each report handed to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Fr {
    public final List<Object> reports = new ArrayList<>();

    public synchronized void b(Object report) {
        reports.add(report);
    }
}
