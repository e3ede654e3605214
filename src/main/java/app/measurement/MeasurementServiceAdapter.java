/*
 * Implements MeasurementApi by forwarding every call to the single i0_2 held in service, and keeps
 * no other state. The four string getters share one pattern: build an F_2, hand it to service.b
 * inside a Z_2 with an integer selector, then pass P's return value through F_2.R with
 * String.class to get the cast result. The setters and loggers hand a newly built X_2, U_2 or T_2
 * to service.b and read nothing back. The remaining methods return whatever the matching service
 * method returns.
 */
package app.measurement;

import app.measurement.service.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.i0_2;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements MeasurementApi {
    public final i0_2 service;

    public MeasurementServiceAdapter(i0_2 service) {
        this.service = service;
    }

    @Override
    public final long getCurrentTime() {
        return service.d();
    }

    @Override
    public final String getAppIdentifier() {
        F_2 result = new F_2();
        // The integer given to Z_2 is all that tells the string getters apart: 1 here, and 4, 3
        // and 0 in the other three.
        service.b(new Z_2(service, result, 1));
        // This getter passes 50 to P, where the other string getters pass 500.
        return (String) F_2.R(result.P(50L), String.class);
    }

    @Override
    public final String getAppName() {
        F_2 result = new F_2();
        service.b(new Z_2(service, result, 4));
        return (String) F_2.R(result.P(500L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        F_2 result = new F_2();
        service.b(new Z_2(service, result, 3));
        return (String) F_2.R(result.P(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        F_2 result = new F_2();
        service.b(new Z_2(service, result, 0));
        return (String) F_2.R(result.P(500L), String.class);
    }

    @Override
    public final int getMaxUserProperties(String s) {
        return service.c(s);
    }

    @Override
    public final void setUserId(String id) {
        service.b(new X_2(service, id, 0));
    }

    @Override
    public final void logEvent(String name, String source, Bundle params) {
        // logEvent and setDefaultEventParameters build a U_2 from the same arguments and differ
        // only in the trailing 0 or 1; setUserId and clearConditionalUserProperty likewise share
        // X_2 with 0 and 1.
        service.b(new U_2(service, name, source, params, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namespace) {
        return service.f(origin, namespace);
    }

    @Override
    public final Map getUserPropertyValues(String origin, String namespace, boolean z) {
        return service.g(origin, namespace, z);
    }

    @Override
    public final void clearConditionalUserProperty(String uniqueId) {
        service.b(new X_2(service, uniqueId, 1));
    }

    @Override
    public final void setConditionalUserPropertyValue(Bundle bundle) {
        service.b(new T_2(service, bundle, 0));
    }

    @Override
    public final void setDefaultEventParameters(String name, String source, Bundle params) {
        service.b(new U_2(service, name, source, params, 1));
    }
}
