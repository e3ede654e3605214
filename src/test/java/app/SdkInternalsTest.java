/*
 * Runs under Robolectric to check internals reached through TaskDispatcher and DispatchRunnable
 * kinds. It covers the app set ID store's hand-out, renewal and clearing, the app set ID parcel
 * form, and the task continuation machinery. It also covers ads logging, bundle comparison and
 * adapter initialization callbacks, plus ad failure notifications and content prefetch. All tests
 * share the Robolectric application context, and the runner resets its preferences between tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.EGL14;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.Br;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.Jl;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Pc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adclient.AdLoadNotifier;
import adclient.AdLoadWrapper;
import app.ads.AdsException;
import app.ads.AdsLog;
import app.appset.AppSetIdInfo;
import app.appset.AppSetResult;
import app.appsetid.AppSetIdStore;
import app.normeza.Result;
import app.normeza.ResultSource;
import app.normeza.TaskRunners;
import app.runner.DispatchRunnable;
import app.runner.TaskDispatcher;
import core.CoreHandle;
import prefetch.ContentPrefetcher;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs TaskDispatcher kind 4 against a new AppSetIdStore on the calling thread, then reads the
     * ID from the source's task. The test relies on run completing that task before it returns.
     */
    private String handOutAppSetId() {
        ResultSource source = new ResultSource();
        new TaskDispatcher(source, 4, new AppSetIdStore(context)).run();
        return ((AppSetResult) source.task.getValue()).id;
    }

    /**
     * The preferences file where the store keeps the ID and its last-used time.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    // Handed out, kept while fresh, renewed after 390 days, cleared by DispatchRunnable kind 3.
    @Test
    public void appSetIdHandedOutKeptRenewedAndCleared() {
        // The first call creates and saves an ID; a second call made while it is still fresh
        // returns the same one.
        String id = handOutAppSetId();
        assertNotNull(id);
        assertEquals(id, prefs().getString("app_set_id", null));
        assertEquals(id, handOutAppSetId());

        // Backdating the last use by 391 days puts it one day past the limit, so the next hand-out
        // issues a new ID.
        prefs().edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * DAY).commit();
        String renewed = handOutAppSetId();
        assertNotEquals(id, renewed);
        // Renewal also resets the last-used time to now, so it falls within the last day.
        assertTrue(prefs().getLong("app_set_id_last_used_time", -1) > System.currentTimeMillis() - DAY);

        // Fresh: kind 3 keeps it; 391 days unused: kind 3 clears the ID and its last-used time.
        new DispatchRunnable(3, newCoreHandle()).run();
        // The renewed ID was used moments ago, so kind 3 leaves the stored value untouched.
        assertEquals(renewed, prefs().getString("app_set_id", null));
        prefs().edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * DAY).commit();
        new DispatchRunnable(3, newCoreHandle()).run();
        // Both keys are removed rather than overwritten, so contains is false for each.
        assertFalse(prefs().contains("app_set_id"));
        assertFalse(prefs().contains("app_set_id_last_used_time"));
    }

    @Test
    public void storedIdWithoutLastUseIsRenewed() {
        // A stored ID with no last-used time counts as stale, so the store hands out a new one
        // instead of "old".
        prefs().edit().putString("app_set_id", "old").commit();
        assertNotEquals("old", handOutAppSetId());
    }

    private CoreHandle newCoreHandle() {
        // The class is also the EGL core; kind 3 reads the Context in its base.
        CoreHandle handle = new CoreHandle(EGL14.EGL_NO_CONTEXT);
        handle.base = context;
        return handle;
    }

    @Test
    public void appSetIdInfoWrittenAndReadBack() {
        // Round-trips an AppSetIdInfo through a Parcel: write it, rewind to position 0, and read
        // it back through CREATOR.
        Parcel parcel = Parcel.obtain();
        new AppSetIdInfo("abc-123", 1).writeToParcel(parcel, 0);
        // Without the rewind, reading would start at the end of the written data and find nothing.
        parcel.setDataPosition(0);
        AppSetIdInfo back = AppSetIdInfo.CREATOR.createFromParcel(parcel);
        assertEquals("abc-123", back.id);
        assertEquals(1, back.scope);
        // Zero bytes left shows that the reader consumed exactly what was written: the id string
        // followed by the scope int.
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }

    // A continuation's value, error and cancellation delivered (TaskDispatcher kinds 22 to 28).
    @Test
    public void continuationsDeliverValueErrorAndCancellation() {
        Result source = new Result();
        // The immediate runner runs continuations on the calling thread, so the whole chain below
        // completes inside setValue.
        Result plusOne = source.continueWith(TaskRunners.immediate, r -> (Integer) r.getValue() + 1);
        List<Object> seen = new ArrayList<>();
        plusOne.addSuccessListener(TaskRunners.immediate, seen::add);
        plusOne.addCompleteListener(TaskRunners.immediate, r -> seen.add("done"));
        source.setValue(41);
        // The success listener was registered first and records 42 (41 + 1) before the completion
        // listener adds "done".
        assertEquals(Arrays.asList(42, "done"), seen);

        // The failed source's error reaches the next task unwrapped from ExecutionFailure.
        Result failing = new Result();
        Result next = failing.continueWith(TaskRunners.immediate, r -> r.getValue());
        IOException error = new IOException("boom");
        next.addFailureListener(TaskRunners.immediate, seen::add);
        failing.setError(error);
        assertSame(error, next.getError());
        // seen already holds 42 and "done", so the failure listener's entry is at index 2.
        assertSame(error, seen.get(2));

        Result canceled = new Result();
        Result after = canceled.continueWith(TaskRunners.immediate, r -> "never");
        // Cancelling the source marks the continuation as canceled too.
        canceled.cancel();
        assertTrue(after.canceled);

        // A cleared completion listener is skipped, as cleared failure and success ones are.
        Result cleared = new Result();
        cleared.addCompleteListener(TaskRunners.immediate, null);
        // A true result shows that the value was set even though the registered listener was null.
        assertTrue(cleared.setValue("kept"));
    }

    @Test
    public void chainedTasksCompleteTheOuterTask() {
        // chained completes only when the task returned by its function completes, not when outer
        // does.
        Result inner = new Result();
        Result outer = new Result();
        Result chained = outer.continueWithTask(TaskRunners.immediate, r -> inner);
        outer.setValue("x");
        // outer has succeeded but inner is still pending, so chained has not succeeded yet.
        assertFalse(chained.isSuccessful());
        inner.setValue("inner");
        assertEquals("inner", chained.getValue());

        // A continuation that returns null instead of a task fails its result with a
        // NullPointerException.
        Result nullChain = outer.continueWithTask(TaskRunners.immediate, r -> null);
        assertTrue(nullChain.getError() instanceof NullPointerException);

        Result later = new Result();
        // onSuccessTask hands the source's value straight to the function; here "hi" becomes
        // "hi!".
        Result mapped = later.onSuccessTask(TaskRunners.immediate, v -> {
            Result r = new Result();
            r.setValue(v + "!");
            return r;
        });
        later.setValue("hi");
        assertEquals("hi!", mapped.getValue());
        // onSuccessTask follows the same rule: a null task from the function becomes a
        // NullPointerException.
        Result nullSuccess = later.onSuccessTask(TaskRunners.immediate, v -> null);
        assertTrue(nullSuccess.getError() instanceof NullPointerException);

        Result canceledInner = new Result();
        // outer already succeeded with "x", so the function runs at once, and viaCanceled follows
        // canceledInner into cancellation.
        Result viaCanceled = outer.onSuccessTask(TaskRunners.immediate, v -> canceledInner);
        canceledInner.cancel();
        assertTrue(viaCanceled.canceled);

        // call runs the callable on the given runner; the thrown IOException becomes the task's
        // error with its message kept.
        Result called = TaskRunners.call(TaskRunners.immediate, () -> {
            throw new IOException("call failed");
        });
        assertEquals("call failed", called.getError().getMessage());
    }

    // AdsLog splits long messages; bundlesEqual compares nested bundles and arrays.
    @Test
    public void adsLogSplitsLongMessages() {
        // Clears earlier log lines so the counts below only include this message.
        ShadowLog.clear();
        // 9000 characters come out as 4000 under tag Ads, then 4000 and the remaining 1000 under
        // Ads-cont.
        char[] chars = new char[9000];
        Arrays.fill(chars, 'a');
        AdsLog.warn(new String(chars));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(4000, ShadowLog.getLogsForTag("Ads").get(0).msg.length());
        List<ShadowLog.LogItem> rest = ShadowLog.getLogsForTag("Ads-cont");
        assertEquals(2, rest.size());
        assertEquals(4000, rest.get(0).msg.length());
        assertEquals(1000, rest.get(1).msg.length());
    }

    /**
     * Builds an outer bundle with a nested bundle (a word and an int array), a null string under
     * nullKey and a long array. Each comparison below changes exactly one of these parts.
     */
    private static Bundle bundle(String word, int[] numbers, String nullKey) {
        Bundle inner = new Bundle();
        inner.putString("word", word);
        inner.putIntArray("numbers", numbers);
        Bundle outer = new Bundle();
        outer.putBundle("inner", inner);
        outer.putString(nullKey, null);
        outer.putLongArray("longs", new long[] {1L, 2L});
        return outer;
    }

    @Test
    public void bundlesEqualComparesNestedBundlesAndArrays() {
        // Two null bundles count as equal, but an empty bundle against null does not.
        assertTrue(AdsLog.bundlesEqual(null, null));
        assertFalse(AdsLog.bundlesEqual(new Bundle(), null));
        assertTrue(AdsLog.bundlesEqual(bundle("a", new int[] {1, 2}, "n"), bundle("a", new int[] {1, 2}, "n")));
        // The bundles differ in turn by one array element, array length, the nested word, and
        // which key holds the null.
        assertFalse(AdsLog.bundlesEqual(bundle("a", new int[] {1, 2}, "n"), bundle("a", new int[] {1, 3}, "n")));
        assertFalse(AdsLog.bundlesEqual(bundle("a", new int[] {1, 2}, "n"), bundle("a", new int[] {1}, "n")));
        assertFalse(AdsLog.bundlesEqual(bundle("a", new int[] {1, 2}, "n"), bundle("b", new int[] {1, 2}, "n")));
        assertFalse(AdsLog.bundlesEqual(bundle("a", new int[] {1, 2}, "n"), bundle("a", new int[] {1, 2}, "m")));
        // A key null on both sides does not end the comparison.
        Bundle x = bundle("a", new int[] {1, 2}, "n");
        Bundle y = bundle("a", new int[] {1, 2}, "n");
        x.putString("z", "1");
        y.putString("z", "2");
        // Only z differs, so this false result shows that the comparison continued past the shared
        // null key n.
        assertFalse(AdsLog.bundlesEqual(x, y));
    }

    @Test
    public void adsModuleLoadWrapsFailures() throws Exception {
        try {
            // A null argument must come out as an AdsException whose cause is the underlying
            // NullPointerException.
            AdsLog.loadAdsModule(null);
            // Reached only if loadAdsModule returned normally.
            throw new AssertionError("expected AdsException");
        } catch (AdsException expected) {
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void adapterInitCallbackReportsSuccessAndFailure() throws Exception {
        Jl receiver = new Jl();
        Kd done = new Kd();
        Br record = new Br("adapterA");
        // The receiver and done objects are the test's window on the callback's effects.
        Il callback = new Il(SystemClock.elapsedRealtime(), done, receiver, record, new Object(), "adapterA");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token is written before the payload, in the order a binder stub reads
        // them.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        data.writeString("no fill");
        // The asserts below expect this transaction, with code 3 and the text "no fill", to record
        // a not-ready status carrying that text. They also expect done to hold false and one error
        // entry and one failure report to be logged.
        assertTrue(callback.transact(3, data, reply, 0));
        assertFalse(receiver.statuses.get("adapterA").ready);
        assertEquals("no fill", receiver.statuses.get("adapterA").description);
        assertEquals(Boolean.FALSE, done.value);
        assertEquals(Arrays.asList("adapterA: error"), receiver.l.entries);
        assertEquals(Arrays.asList("adapterA: failed: no fill"), receiver.p.reports);
        assertFalse(callback.D3(9, data, reply));

        // Fresh objects keep the success path's statuses and entries apart from the failure case
        // above.
        Jl receiver2 = new Jl();
        Kd done2 = new Kd();
        new Il(SystemClock.elapsedRealtime(), done2, receiver2, new Br("b"), new Object(), "b").c();
        assertTrue(receiver2.statuses.get("b").ready);
        assertEquals(Boolean.TRUE, done2.value);
        assertEquals(Arrays.asList("b: ready"), receiver2.o.entries);
    }

    @Test
    public void adFailureNotificationsAndPrefetch() {
        // Each delivered notification appends its code. Kinds 16, 17 and 18 with real targets give
        // the three 1s, while the runs with a null listener or a null target add nothing.
        List<Integer> codes = new ArrayList<>();
        AdLoadNotifier notifier = new AdLoadNotifier(codes::add);
        new DispatchRunnable(16, new AdLoadWrapper(notifier)).run();
        new DispatchRunnable(17, notifier).run();
        new DispatchRunnable(17, new AdLoadNotifier(null)).run();
        new DispatchRunnable(18, (Pc) codes::add).run();
        new DispatchRunnable(18, null).run();
        assertEquals(Arrays.asList(1, 1, 1), codes);

        ContentPrefetcher prefetcher = new ContentPrefetcher();
        // While the prefetcher is disabled, kind 25 does nothing, so no fetcher is created yet.
        new DispatchRunnable(25, prefetcher).run();
        assertNull(prefetcher.fetcher);
        prefetcher.enabled = true;
        new DispatchRunnable(25, prefetcher).run();
        // Two runs with no content each start a fetch on the same fetcher, which makes 2.
        new DispatchRunnable(25, prefetcher).run();
        assertEquals(2, prefetcher.fetcher.fetchesStarted);
        // Content that is still current is not fetched again.
        prefetcher.content = "page";
        // An expiry 60000 ms ahead of the elapsed-realtime clock keeps fetchesStarted at 2 after a
        // third run.
        prefetcher.expiresAt = SystemClock.elapsedRealtime() + 60_000;
        new DispatchRunnable(25, prefetcher).run();
        assertEquals(2, prefetcher.fetcher.fetchesStarted);
    }
}
