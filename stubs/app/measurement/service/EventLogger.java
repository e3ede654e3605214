// Stand-in for the analytics SDK's event logger: with no service to send to, a logged event goes nowhere.
package app.measurement.service;

import android.os.Bundle;

public final class EventLogger {
    public void logEvent(long timestamp, Bundle params, String origin, String name) {
    }
}
