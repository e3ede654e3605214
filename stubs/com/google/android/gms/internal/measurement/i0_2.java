// Stand-in for Play services' analytics client: it runs each call as a task on its one worker thread and keeps the user
// properties (the user id as "_id"), the default event parameters, the conditional user properties (by "name") and the
// current screen (from logged "screen_view" events) in memory. No network.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Context context;
    /**
     * A new random id per client object, so it changes each time one is built; Play services keeps
     * the app instance id across launches.
     */
    final String appInstanceId = UUID.randomUUID().toString();
    final Map<String, Object> userProperties = new HashMap<>();
    final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    final Bundle defaultParams = new Bundle();
    String screenName;
    String screenClass;

    public i0_2(Context context) {
        this.context = context;
    }

    public long d() {
        return System.currentTimeMillis();
    }

    public void b(Runnable task) {
        executor.execute(task);
    }

    /** The most user properties an origin may set. */
    public int c(String origin) {
        return 25;
    }

    public List f(String origin, String namespace) {
        return call(() -> {
            List<Bundle> found = new ArrayList<>();
            for (Bundle property : conditionalProperties.values()) {
                if ((origin == null || origin.equals(property.getString("origin"))) && matches(property.getString("name"), namespace)) {
                    found.add(new Bundle(property));
                }
            }
            return found;
        });
    }

    /** User properties under the namespace; the internal ones (starting "_") only when asked. */
    public Map g(String origin, String namespace, boolean includeInternal) {
        return call(() -> {
            Map<String, Object> found = new HashMap<>();
            for (Map.Entry<String, Object> e : userProperties.entrySet()) {
                if ((includeInternal || !e.getKey().startsWith("_")) && matches(e.getKey(), namespace)) found.put(e.getKey(), e.getValue());
            }
            return found;
        });
    }

    private static boolean matches(String name, String namespace) {
        return namespace == null || (name != null && name.startsWith(namespace));
    }

    private <T> T call(Callable<T> task) {
        try {
            return executor.submit(task).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
