// Stand-in for the Firebase component registry: it hands out the components the app asks for by class.
package t3;

import java.util.HashMap;
import java.util.Map;

import crash.CrashlyticsHandle;

public class f_2 {

    private static final f_2 instance = new f_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private f_2() {
        components.put(CrashlyticsHandle.class, new CrashlyticsHandle());
    }

    /** The default registry. */
    public static f_2 c() {
        return instance;
    }

    /** The component of the given class, or null when none is registered. */
    public Object b(Class<?> type) {
        return components.get(type);
    }
}
