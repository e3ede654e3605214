// Stand-in for the crash-reporting SDK's client: it keeps and logs what it is given and never reaches a network.
package crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsHandle {

    public final List<Throwable> recorded = new ArrayList<>();

    public void recordException(Throwable throwable) {
        synchronized (this.recorded) {
            // Keeps a null too; Crashlytics ignores a null with a warning.
            this.recorded.add(throwable);
        }
        Log.e("CrashlyticsHandle", "Recorded exception", throwable);
    }
}
