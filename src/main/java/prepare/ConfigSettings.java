/*
 * Reads and writes two boolean flags in the activity's preferences and shows short toasts. Both
 * flags read as false until they are written, and setFirstPageShown can only set its flag, never
 * clear it. Writes go through the activity's shared editor with apply, so they are saved to disk
 * asynchronously.
 */
package prepare;

import android.widget.Toast;

import com.dradevel.binoculars.PrepareActivity;

/**
 * The app's settings over the activity's "pref_name" preferences (storage.sharedPreferences), and its short messages.
 */
public final class ConfigSettings {
    public final PrepareActivity storage;

    public ConfigSettings(PrepareActivity activity, int kind) {
        this.storage = activity;
    }

    public final boolean isAdFree() {
        return this.storage.sharedPreferences.getBoolean("ads_free_key", false);
    }

    public final void setAdFree(boolean adFree) {
        this.storage.preferencesEditor.putBoolean("ads_free_key", adFree).apply();
    }

    public final boolean isFirstPageShown() {
        return this.storage.sharedPreferences.getBoolean("first_page_shown_key", false);
    }

    public final void setFirstPageShown() {
        this.storage.preferencesEditor.putBoolean("first_page_shown_key", true).apply();
    }

    public final void showMessage(String text) {
        Toast.makeText(this.storage, text, Toast.LENGTH_SHORT).show();
    }
}
