// Stand-in for the analytics SDK's current-screen record.
package app.measurement.service;

public final class ScreenEvent {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public ScreenEvent(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
