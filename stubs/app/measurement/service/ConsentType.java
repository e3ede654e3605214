// Stand-in for the analytics SDK's consent types.
package app.measurement.service;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
