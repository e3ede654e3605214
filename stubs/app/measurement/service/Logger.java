// Stand-in for the analytics SDK's logger: each channel writes to the "FA" log tag at its level.
package app.measurement.service;

import android.util.Log;

public final class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel caution = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);

    public static SensitiveId safeId(String id) {
        return new SensitiveId(id);
    }

    public static final class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, "FA", message);
        }

        public void logArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logArgs(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }

        public void logValues(Object first, Object second, String message) {
            logArgs(first, second, message);
        }
    }
}
