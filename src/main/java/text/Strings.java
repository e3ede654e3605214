/*
 * Joins two or three values by Java string concatenation, so any null argument appears as the text
 * null.
 */
package text;

/**
 * String building helpers the code calls for log messages.
 */
public final class Strings {
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String wrap(String first, String middle, String last) {
        return first + middle + last;
    }
}
