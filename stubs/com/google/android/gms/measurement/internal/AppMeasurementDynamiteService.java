// Stand-in for Play services' analytics module service: it hands calls to its measurement hub (w).
package com.google.android.gms.measurement.internal;

import app.measurement.service.AppMeasurement;

public final class AppMeasurementDynamiteService {
    public final AppMeasurement w;

    public AppMeasurementDynamiteService(AppMeasurement w) {
        this.w = w;
    }
}
