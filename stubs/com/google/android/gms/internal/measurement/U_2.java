// Stand-in for Play services' analytics client task with a bundle of parameters: 0 logs an event (default parameters
// first; a "screen_view" sets the current screen; with no network nothing else keeps it), 1 replaces the default
// event parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class U_2 implements Runnable {
    private final i0_2 service;
    private final String name;
    private final Bundle params;
    private final int kind;

    public U_2(i0_2 service, String origin, String name, Bundle params, int kind) {
        this.service = service;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            service.defaultParams.clear();
            if (params != null) service.defaultParams.putAll(params);
            return;
        }
        Bundle event = new Bundle(service.defaultParams);
        if (params != null) event.putAll(params);
        if ("screen_view".equals(name)) {
            service.screenName = event.getString("screen_name");
            service.screenClass = event.getString("screen_class");
        }
    }
}
