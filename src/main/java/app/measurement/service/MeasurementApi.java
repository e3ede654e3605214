/*
 * Declares the measurement operations callers use: logging events, reading and setting user
 * properties and conditional user properties, default event parameters, user ID, clock, and app
 * and screen details.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {

    void clearConditionalUserProperty(String name);

    long getCurrentTime();

    String getAppName();

    String getAppIdentifier();

    List getConditionalUserProperties(String origin, String name);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    int getMaxUserProperties(String origin);

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserPropertyValue(Bundle property);

    void setDefaultEventParameters(String origin, String name, Bundle params);

    /**
     * The map is raw, so key and value types are not fixed here.
     */
    Map getUserPropertyValues(String origin, String name, boolean includeInternal);

    void setUserId(String userId);
}
