/*
 * One shared instance; adsInfoShowed starts false and callers change it directly.
 */
package app.ads;

/**
 * The app-wide ads settings: whether the ads-info dialog has been shown.
 */
public final class AdsSettings {

    private static final AdsSettings instance = new AdsSettings();

    public boolean adsInfoShowed;

    public static AdsSettings getInstance() {
        return instance;
    }
}
