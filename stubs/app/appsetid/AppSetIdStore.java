// Stand-in for the Play services app set ID library's local store: the ID and its times live in the
// "app_set_id_storage" preferences, which TaskDispatcher kind 4 reads and writes.
package app.appsetid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Records now as the ID's last use; the ID expires 390 days after it. */
    public static void touchLastUsedTime(Context context) throws AppSetIdException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App ".concat(String.valueOf(context.getPackageName())));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
