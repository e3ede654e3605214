// Stand-in for WorkManager's runtime (WorkManagerImpl) and its database: one per process, holding the stored WorkSpecs.
package workimpl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import workdata.WorkSpec;

public final class WorkRuntime {
    private static WorkRuntime instance;

    public final Database database = new Database();

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }

    public static final class Database {
        private final SpecDao specs = new SpecDao();

        public SpecDao workSpecDao() {
            return specs;
        }
    }

    public static final class SpecDao {
        /**
         * Held only in memory, so specs are lost with the process; WorkManager keeps them in its
         * database.
         */
        private final Map<String, WorkSpec> byId = new HashMap<>();

        public synchronized void insert(WorkSpec spec) {
            byId.put(spec.id, spec);
        }

        public synchronized WorkSpec getWorkSpec(String id) {
            return byId.get(id);
        }
    }
}
