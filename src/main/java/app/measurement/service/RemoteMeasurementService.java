/*
 * Declares the cross-process (IInterface) calls of a measurement service: sessions, events, user
 * properties and attributes, consent, uploads and resets. Most calls take an AppInfo for the
 * calling app. Four take an appId string instead.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteMeasurementService extends IInterface {void endSession(AppInfo appInfo) throws RemoteException;

    /**
     * Unlike the void calls, this query declares no RemoteException.
     */
    String getAppInstanceId(AppInfo appInfo);

    List getConditionalUserProperties(String origin, String name, AppInfo appInfo);

    /**
     * Counterpart of getConditionalUserProperties keyed by an appId string rather than an AppInfo.
     */
    List getConditionalUserPropertiesFiltered(String appId, String origin, String name);

    /**
     * Returns the event encoded as bytes for the given appId.
     */
    byte[] encodeEventPayload(EventParcel event, String appId);

    void flushEventQueue(AppInfo appInfo) throws RemoteException;

    void logEvent(EventParcel event, AppInfo appInfo) throws RemoteException;

    void recordEvent(long timestamp, String name, String value, String appId)
            throws RemoteException;

    void setConditionalUserProperty(ConditionalUserProperty property,
                                    AppInfo appInfo) throws RemoteException;

    void setConsentSettings(Bundle settings, AppInfo appInfo)
            throws RemoteException;

    void setUserAttribute(UserAttributeParcel attribute, AppInfo appInfo) throws RemoteException;

    /**
     * Like getUserPropertiesByName, but takes an AppInfo where that method takes an appId, and
     * returns a List.
     */
    List getUserProperties(String origin, String name, boolean includeInternal, AppInfo appInfo);

    List getUserPropertiesByName(String appId, String origin, String name, boolean includeInternal);

    void uploadPendingData(AppInfo appInfo) throws RemoteException;

    void resetAnalyticsData(AppInfo appInfo) throws RemoteException;
}
