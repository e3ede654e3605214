// Stand-in for Play services' analytics client task reading one value into a result holder: 0 the current screen class,
// 1 the app instance id, 3 the current screen name, 4 the app name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class Z_2 implements Runnable {
    private final i0_2 service;
    private final F_2 result;
    private final int which;

    public Z_2(i0_2 service, F_2 result, int which) {
        this.service = service;
        this.result = result;
        this.which = which;
    }

    @Override
    public void run() {
        String value = which == 0 ? service.screenClass : which == 1 ? service.appInstanceId : which == 3 ? service.screenName
                : service.context.getApplicationInfo().loadLabel(service.context.getPackageManager()).toString();
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        result.a(bundle);
    }
}
