// Stand-in for the analytics SDK's conditional user property parcel sent to the measurement service.
package app.measurement.service;

public final class ConditionalUserProperty {
}
