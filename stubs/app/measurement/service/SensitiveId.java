// Stand-in for the analytics SDK's marker of an app id in log lines.
package app.measurement.service;

public final class SensitiveId {
    private final String id;

    SensitiveId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
