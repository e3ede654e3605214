// Stand-in for the analytics SDK's start-up arguments: the client version and the init parameters.
package app.measurement.service;

import com.google.android.gms.internal.measurement.Q_2;

public final class SettingsSnapshot {
    public final long clientVersion;
    public final Q_2 initParams;

    public SettingsSnapshot(long clientVersion, Q_2 initParams) {
        this.clientVersion = clientVersion;
        this.initParams = initParams;
    }
}
