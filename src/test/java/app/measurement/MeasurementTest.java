/*
 * Runs the measurement start-up on Robolectric's application and checks what it leaves behind.
 * setUp grants the network permissions and registers the measurement receiver and service with the
 * package manager; start builds an AppMeasurement and runs a kind-12 TaskDispatcher on its worker
 * through onWorker, blocking until it ends. Tests then read the measurement preferences file and
 * object fields after a first start, a repeat start and a start with a changed stored ad app id,
 * and check a ScheduledTask dispatch and the MeasurementServiceAdapter getters.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import app.measurement.service.AppMeasurement;
import app.measurement.service.MeasurementTask;
import app.measurement.service.ScheduledTask;
import app.measurement.service.SettingsSnapshot;
import app.measurement.service.WorkerHost;
import app.runner.TaskDispatcher;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * Passed to every AppMeasurement built here and expected back under admob_app_id; the app id
     * change test seeds a different value so start sees a change.
     */
    private static final String ADMOB_ID = "ca-app-pub-1~2";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests read this file and seed it directly; values seeded before start are what the
        // start-up finds already stored.
        prefs = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // Uploading needs the network permissions and the measurement receiver and service (merged in by the SDK).
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = app.getPackageName();
        receiver.name = "com.google.android.gms.measurement.AppMeasurementReceiver";
        receiver.applicationInfo = app.getApplicationInfo();
        pm.addOrUpdateReceiver(receiver);
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = "com.google.android.gms.measurement.AppMeasurementService";
        service.applicationInfo = app.getApplicationInfo();
        pm.addOrUpdateService(service);
    }

    private static void onWorker(WorkerHost host, Runnable task) throws Exception {
        // get() returns once the task has run; an exception inside comes back as
        // ExecutionException and a task not done within 10 s as TimeoutException, both failing the
        // test.
        FutureTask<Void> done = new FutureTask<>(task, null);
        host.getScheduler().post(done);
        done.get(10, TimeUnit.SECONDS);
    }

    private AppMeasurement start() throws Exception {
        AppMeasurement measurement = new AppMeasurement(app, "am", ADMOB_ID);
        // Start-up runs on the host's worker rather than the test thread, and start returns only
        // after it has finished there.
        onWorker(measurement.scheduler, new TaskDispatcher(measurement, 12, new SettingsSnapshot(1L, null)));
        return measurement;
    }

    @Test
    public void startUpOnFreshStandInEndsStartedAndStoresIds() throws Exception {
        AppMeasurement measurement = start();

        assertTrue(measurement.started);
        assertEquals(measurement.expectedComponents, measurement.initializedComponents.get());
        assertTrue(prefs.getBoolean("has_been_opened", false));
        assertEquals(ADMOB_ID, prefs.getString("admob_app_id", null));
        assertEquals("", prefs.getString("gmp_app_id", null));
        assertEquals(measurement.startTime, prefs.getLong("first_open_time", 0L));
        assertTrue(measurement.settings.startupFlag.get());
        assertTrue(measurement.consentStore.collecting);

        // MeasurementTask reports the collection flag: unset reads false, then kind 15 sets it.
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(measurement);
        F_2 before = new F_2();
        new MeasurementTask(service, before, 1).run();
        assertEquals(Boolean.FALSE, F_2.R(before.P(0L), Boolean.class));
        // Kind 15 on consentStore with TRUE turns collection on and stores measurement_enabled as
        // true, which the second MeasurementTask then reports.
        new TaskDispatcher(measurement.consentStore, 15, Boolean.TRUE).run();
        F_2 after = new F_2();
        new MeasurementTask(service, after, 1).run();
        assertEquals(Boolean.TRUE, F_2.R(after.P(0L), Boolean.class));
        assertTrue(prefs.getBoolean("measurement_enabled", false));
    }

    @Test
    public void secondStartKeepsFirstOpenAndFlagsOpened() throws Exception {
        AppMeasurement first = start();
        AppMeasurement second = start();

        // The first start found hasBeenOpened false and the second true, while first_open_time
        // keeps the first start's time.
        assertFalse(first.settings.hasBeenOpened);
        assertTrue(second.settings.hasBeenOpened);
        assertEquals(first.startTime, prefs.getLong("first_open_time", 0L));
    }

    @Test
    public void appIdChangeClearsStoredDataButKeepsMeasurementEnabled() throws Exception {
        // Seeds an older ad app id, collection switched off, an instance id and a first open time
        // of 5.
        prefs.edit().putString("admob_app_id", "ca-app-pub-old~1").putBoolean("measurement_enabled", false)
                .putString("app_instance_id", "old-instance").putLong("first_open_time", 5L).commit();

        AppMeasurement measurement = start();

        assertTrue(measurement.started);
        assertFalse(prefs.getBoolean("measurement_enabled", true));
        // Having seen the changed id, start dropped app_instance_id and replaced first_open_time
        // and admob_app_id, but kept measurement_enabled at false.
        assertFalse(prefs.contains("app_instance_id"));
        assertEquals(measurement.startTime, prefs.getLong("first_open_time", 0L));
        assertEquals(ADMOB_ID, prefs.getString("admob_app_id", null));
        // Collection stays off as the stored choice says.
        assertFalse(measurement.consentStore.collecting);
    }

    @Test
    public void scheduledTaskRunsOnceOffTheMainThread() throws Exception {
        WorkerHost host = new WorkerHost();
        AtomicInteger runs = new AtomicInteger();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        ScheduledTask task = new ScheduledTask() {
            @Override
            public void execute() {
                runs.incrementAndGet();
                ranOn.set(Thread.currentThread());
            }
        };
        // Non-zero before dispatch; after the run it reads 0.
        task.scheduledAt = 1L;
        TaskDispatcher dispatcher = new TaskDispatcher(task, 10, host);

        // Two runs on the test thread, yet execute runs once and on another thread; the empty
        // onWorker task makes the test wait for the worker, counting on the host running posts in
        // order.
        dispatcher.run();
        dispatcher.run();
        onWorker(host, () -> { });

        assertEquals(1, runs.get());
        assertNotSame(Thread.currentThread(), ranOn.get());
        assertEquals(0L, task.scheduledAt);
    }

    @Test
    public void adapterCallsReachTheStandInAndGettersAnswer() {
        // Values go in through the adapter and the getters read them back: screen name and class
        // from the screen_view event, the user id under _id in the user properties, and one
        // conditional property until clearConditionalUserProperty removes it by name.
        MeasurementServiceAdapter adapter = new MeasurementServiceAdapter(new i0_2(app));
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Camera");
        screen.putString("screen_class", "CameraFragment");
        adapter.logEvent("app", "screen_view", screen);
        adapter.setUserId("user-1");
        Bundle property = new Bundle();
        property.putString("name", "plan");
        property.putString("origin", "app");
        adapter.setConditionalUserPropertyValue(property);

        assertEquals("Camera", adapter.getCurrentScreenName());
        assertEquals("CameraFragment", adapter.getCurrentScreenClass());
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), adapter.getAppName());
        assertNotNull(adapter.getAppIdentifier());
        assertEquals("user-1", adapter.getUserPropertyValues("app", null, true).get("_id"));
        assertEquals(1, adapter.getConditionalUserProperties("app", null).size());

        adapter.clearConditionalUserProperty("plan");
        assertTrue(adapter.getConditionalUserProperties("app", null).isEmpty());
    }
}
