// Stand-in for the analytics SDK's event parcel sent to the measurement service.
package app.measurement.service;

public final class EventParcel {
}
