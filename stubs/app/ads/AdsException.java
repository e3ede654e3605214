// Stand-in for the ads SDK's error wrapping a failed ads module load.
package app.ads;

public final class AdsException extends Exception {
    public AdsException(Throwable cause) {
        super(cause);
    }
}
