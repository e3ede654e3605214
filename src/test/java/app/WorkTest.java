/*
 * Exercises deferred work under Robolectric along three paths: DelayedScheduler holding a WorkSpec
 * back until its startTime and then handing it to the callback it was built with, Worker
 * subclasses whose startWork future yields doWork's result or carries its exception, and
 * ConstraintTrackingWorker, which takes a delegate class name from its input Data and looks up the
 * WorkSpec stored under its own id. Every worker gets its WorkerParameters from params, so only
 * the id and the delegate name vary between cases.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.work.scheduling.DelayedScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import work.FailureResult;
import work.RetryResult;
import work.WorkResult;
import workdata.WorkSpec;
import workimpl.WorkRuntime;

/** Work scheduled by the default TaskDispatcher kind, run by DispatchRunnable kinds 10 and 19. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /**
     * An empty WorkResult subclass of its own, so an instanceof check shows that the result came
     * from DoneWorker's doWork.
     */
    static final class Done extends WorkResult {
    }

    /** A delegate the worker factory builds by name. */
    public static final class DoneWorker extends Worker {
        public DoneWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public WorkResult doWork() {
            return new Done();
        }
    }

    /**
     * Always throws from doWork; the test expects that exception back as the cause of the
     * ExecutionException from get(), with its message intact.
     */
    static final class Failing extends Worker {
        Failing(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public WorkResult doWork() {
            throw new IllegalStateException("broken");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null delegate gives empty input Data, which ConstraintTrackingWorker answers with failure;
     * otherwise the class name goes under the key that worker reads. Both executors are
     * Runnable::run, so anything submitted to them runs at once on the submitting thread.
     */
    private WorkerParameters params(UUID id, String delegate) {
        Data input = new Data(delegate == null ? Collections.emptyMap()
                : Collections.singletonMap("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", delegate));
        return new WorkerParameters(id, input, Runnable::run, Runnable::run, new WorkerFactory());
    }

    @Test
    public void defaultKindHandsWorkToTheSchedulerAtItsStartTime() {
        List<WorkSpec> scheduled = new ArrayList<>();
        // Each spec the scheduler releases is appended here, so the list shows both whether and
        // how often it was released.
        DelayedScheduler delayed = new DelayedScheduler(scheduled::add);
        WorkSpec spec = new WorkSpec("later");
        spec.startTime = System.currentTimeMillis() + 5000;
        delayed.schedule(spec);

        // Example: the start time lies 5000 ms ahead; after 4 s of looper time 1 s is still left
        // and nothing is released, after 2 s more (6 s in all) the spec has been handed over
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(scheduled.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.singletonList(spec), scheduled);
    }

    @Test
    public void workerResultAndErrorAreSetByKind10() throws Exception {
        Worker worker = new DoneWorker(context, params(UUID.randomUUID(), null));
        assertTrue(worker.startWork().get() instanceof Done);

        Worker failing = new Failing(context, params(UUID.randomUUID(), null));
        try {
            failing.startWork().get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("broken", e.getCause().getMessage());
        }
    }

    @Test
    public void constraintTrackingWorkerRunsDelegateOnlyWhenItCan() throws Exception {
        // No delegate named: failure.
        assertTrue(new ConstraintTrackingWorker(context, params(UUID.randomUUID(), null)).startWork().get() instanceof FailureResult);
        // Delegate named but no stored WorkSpec: failure.
        String delegate = DoneWorker.class.getName();
        assertTrue(new ConstraintTrackingWorker(context, params(UUID.randomUUID(), delegate)).startWork().get() instanceof FailureResult);

        // Stored WorkSpec without constraints: the delegate's own result is passed on.
        UUID free = UUID.randomUUID();
        // The stored spec's id is the same UUID string passed in params, which is how the worker
        // finds it; the two earlier random ids match nothing stored.
        WorkRuntime.getInstance(context).database.workSpecDao().insert(new WorkSpec(free.toString()));
        assertTrue(new ConstraintTrackingWorker(context, params(free, delegate)).startWork().get() instanceof Done);

        // Charging required while no charger is plugged in: retry.
        UUID charging = UUID.randomUUID();
        WorkSpec spec = new WorkSpec(charging.toString());
        spec.requiresCharging = true;
        WorkRuntime.getInstance(context).database.workSpecDao().insert(spec);
        // The delegate is named and the spec is found, so RetryResult here comes from the unmet
        // charging requirement alone.
        assertTrue(new ConstraintTrackingWorker(context, params(charging, delegate)).startWork().get() instanceof RetryResult);
    }
}
