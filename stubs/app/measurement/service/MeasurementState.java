// Stand-in for the analytics SDK's consent state: ad storage and analytics storage, each granted, denied or unset (null,
// which counts as granted). Stored as two characters: '1' granted, '0' denied, '-' unset.
package app.measurement.service;

import android.os.Bundle;

public final class MeasurementState {
    public static final MeasurementState DEFAULT = new MeasurementState(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public MeasurementState(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** Reads "granted" / "denied" under "ad_storage" and "analytics_storage". */
    public static MeasurementState fromBundle(Bundle bundle) {
        return new MeasurementState(read(bundle.getString("ad_storage")), read(bundle.getString("analytics_storage")));
    }

    private static Boolean read(String value) {
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    static MeasurementState parse(String stored) {
        return new MeasurementState(decode(stored.charAt(0)), decode(stored.charAt(1)));
    }

    private static Boolean decode(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    private static char encode(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = type == ConsentType.AD_STORAGE ? adStorage : analyticsStorage;
        return value == null || value;
    }

    @Override
    public String toString() {
        return "" + encode(adStorage) + encode(analyticsStorage);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MeasurementState && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
