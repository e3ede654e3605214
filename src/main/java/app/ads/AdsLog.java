/*
 * Static helpers for the "Ads" log tag, plus an equality check for Bundles and a loader for the
 * ads dynamite module. The debug and info calls are filtered through isLoggable. Warn and error
 * calls always pass that filter. Plain messages longer than 4000 characters are split by splitter:
 * the first part is logged under "Ads" and every later part under "Ads-cont". warnWithException
 * adds the caller's line number before delegating to the warn methods.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.qu;

import java.lang.reflect.Array;
import java.util.Iterator;

import B2.f_2;
import app.normeza.ValueComparator;

public abstract class AdsLog {

    public static final String LOG_TAG = "Ads";
    // Splits long messages into parts that fit into a logcat entry.
    public static final ns splitter = new ns(2, new Ts(4));

    /**
     * Deep equality of two Bundles: nested Bundles are compared recursively, arrays element by
     * element, and all other values with equals.
     */
    public static boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
        // Two null Bundles are equal; exactly one null Bundle is not.
        if (bundle1 == null || bundle2 == null) {
            if (bundle1 == null && bundle2== null) return true;
            return false;
        }
        // Equal sizes plus every key of bundle1 being found in bundle2 means both key sets are
        // identical.
        if (bundle1.size() != bundle2.size()) return false;

        for (String key : bundle1.keySet()) {
            if (!bundle2.containsKey(key)) return false;
            Object valueA = bundle1.get(key);
            Object valueB = bundle2.get(key);
            // A null value only matches another null value; the identity test covers both being
            // null.
            if (valueA == null || valueB == null) { if (valueA != valueB) return false; continue; }
            // A Bundle value matches only another Bundle with equal contents; for example, a
            // Bundle against a String returns false here, not through equals.
            if (valueA instanceof Bundle) {
                if (valueB instanceof Bundle && bundlesEqual((Bundle) valueA, (Bundle) valueB)) {
                    continue;
                }
                return false;
            }
            // Reflection lets primitive arrays such as int[] be compared too: Array.get boxes each
            // element before ValueComparator.valuesEqual sees it.
            if (valueA.getClass().isArray()) {
                int length = Array.getLength(valueA);
                // A non-array value or a different length ends the comparison, so {1,2} against
                // {1,2,3} is unequal without any element checks.
                if (!valueB.getClass().isArray() || length != Array.getLength(valueB)) {
                    return false;
                }

                for (int i = 0; i < length; i++) {
                    if (!ValueComparator.valuesEqual(Array.get(valueA, i), Array.get(valueB, i))) {
                        return false;
                    }
                }
                continue;
            }

            if (!valueA.equals(valueB)) return false;
        }

        return true;
    }

    /**
     * Any exception thrown while loading the module is rethrown as AdsException wrapping it, so
     * callers handle one checked type.
     */
    public static f_2 loadAdsModule(Context context)
            throws AdsException {

        final String adsPackageName = "com.google.android.gms.ads.dynamite";
        f_2 module;

        try {
            module = f_2.c(
                    context,
                    f_2.b,
                    adsPackageName
            );
        } catch (Exception ex) {
            throw new AdsException(ex);
        }

        return module;
    }

    public static String appendCallerLine(String message) {

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements.length >= 4) {
            return message + " @" + stackTraceElements[3].getLineNumber();
        }
        return message;

    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {

            // A message of up to 4000 characters, the limit used by every splitting method here,
            // is written as a single entry.
            if (message.length() <= 4000) {
                Log.d(LOG_TAG, message);
                return;
            }

            // The first part goes to the main tag, the rest to the "-cont" tag.
            Iterator parts = ((qu) splitter.x).d(splitter, message);
            // The flag routes only the first part to the main tag; it is cleared after each part.
            boolean first = true;
            while (parts.hasNext()) {
                String part = (String) parts.next();
                if (first) {
                    Log.d(LOG_TAG, part);
                } else {
                    Log.d(LOG_TAG + "-cont", part);
                }
                first = false;
            }

        }
    }

    public static void debugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) Log.d(LOG_TAG, message, throwable);
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {

            // Messages over 4000 characters are split; all other messages, null included, go
            // straight to Log.e below.
            if (message != null && message.length() > 4000) {
                Iterator parts = ((qu) splitter.x).d(splitter, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        Log.e(LOG_TAG, part);
                    } else {
                        Log.e(LOG_TAG + "-cont", part);
                    }
                    first = false;
                }
                return;
            }
            Log.e(LOG_TAG, message);
        }
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) Log.e(LOG_TAG, message, throwable);
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {

            // Uses the same splitting rule as error, but at the INFO level; this level is first
            // checked by isLoggable.
            if (message != null && message.length() > 4000) {
                Iterator parts = ((qu) splitter.x).d(splitter, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        Log.i(LOG_TAG, part);
                    } else {
                        Log.i(LOG_TAG + "-cont", part);
                    }
                    first = false;
                }
                return;
            }
            Log.i(LOG_TAG, message);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {

            // Warn splits like error and info; because isLoggable(WARN) is always true, only
            // length picks the branch.
            if (message != null && message.length() > 4000) {
                Iterator parts = ((qu) splitter.x).d(splitter, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        Log.w(LOG_TAG, part);
                    } else {
                        Log.w(LOG_TAG + "-cont", part);
                    }
                    first = false;
                }
                return;
            }
            Log.w(LOG_TAG, message);
        }
    }

    public static void warnWithThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) Log.w(LOG_TAG, message, throwable);
    }

    /**
     * Adds the caller's line number, then logs with the exception's stack trace. A null exception
     * falls back to warn, which can also split long text.
     */
    public static void warnWithException(String message, Exception exception) {
        if (isLoggable(Log.WARN)) {
            if (exception != null) {
                warnWithThrowable(appendCallerLine(message), exception);
            } else {
                warn(appendCallerLine(message));
            }
        }
    }

    /**
     * WARN and ERROR always pass because ERROR is above WARN; DEBUG and INFO pass only if
     * Log.isLoggable reports the "Ads" tag enabled at that level.
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable(LOG_TAG, level);
    }
}
