// Stand-in for the multidex support library's installer: every VM since Android 5 loads secondary dex files itself.
package multidex;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.HashSet;

public class MultiDexInstaller {

    public static final HashSet<File> installedApks = new HashSet<>();

    /** True on a VM that loads secondary dex files itself (ART, Android 5 and later). */
    public static final boolean vmHasMultidexSupport = Build.VERSION.SDK_INT >= 21;

    /** Records the apk as installed; on a VM with multidex support there is nothing else to extract. */
    public static void install(Context context, File sourceApk, File dataDir) {
        // Below Android 5 nothing is extracted either, unlike MultiDex.
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }
}
