// Stand-in for androidx.core's activity recreator: ActivityThread's hidden performStopActivity, found by
// reflection with and without the reason argument (null where the platform lacks it); TaskDispatcher kind 7 calls it.
package app.compat;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Method stopWithReason = findStop(IBinder.class, boolean.class, String.class);
    public static final Method stopWithoutReason = findStop(IBinder.class, boolean.class);

    private static Method findStop(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
