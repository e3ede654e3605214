// Stand-in for Play services' precondition and equality helpers.
package app.normeza;

import android.text.TextUtils;

public final class ValueComparator {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Takes the message first, where Preconditions.checkState takes the condition first.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean valuesEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
