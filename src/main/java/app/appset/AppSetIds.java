/*
 * Declares the "app_set_id" feature key and a one-element array that holds it.
 */
package app.appset;

import app.feature.Key;

public abstract class AppSetIds {
    public static final Key appSetIdKey = new Key("app_set_id");
    public static final Key[] appSetIdKeys = {appSetIdKey};
}
