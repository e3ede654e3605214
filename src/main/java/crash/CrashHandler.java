/*
 * Chains into uncaught-exception handling: each uncaught throwable is first recorded with the
 * app's crash reporter and then passed to the earlier default handler. The earlier handler may end
 * the process as usual.
 */
package crash;

import com.dradevel.binoculars.Application;

/**
 * The default uncaught-exception handler: records the throwable with the crash reporter, then hands it on to the
 * handler that was the default before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read when this handler is constructed, so it holds the handler that was default before this
     * one is installed.
     */
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashlyticsHandle crashlytics = Application.crashlytics;
        // The reporter may not exist yet; the throwable is still passed on below.
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        }
    }
}
