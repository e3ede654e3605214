// Stand-in for the Firebase component registry: it hands out the components the app asks for by class.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

import crash.CrashlyticsHandle;

public class FirebaseApp {

    private static final FirebaseApp instance = new FirebaseApp();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        components.put(CrashlyticsHandle.class, new CrashlyticsHandle());
    }

    /** The default registry. */
    public static FirebaseApp getInstance() {
        // Never throws, unlike Firebase, which throws before the default app is initialized.
        return instance;
    }

    /** The component of the given class, or null when none is registered. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
