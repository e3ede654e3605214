/*
 * Runs under Robolectric against one set-up Activity. Each helper is driven through the
 * DispatchRunnable or TaskDispatcher kind that targets it, and the test checks the effect it can
 * observe. Posted work only runs when idle advances the main looper's clock. Later tests cover
 * automatic list scrolling, bottom sheet settling, resource size rules and theme overlay wrapping.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.RecreationCallbacks;
import app.resource.ResourceWrapper;
import app.runner.DispatchRunnable;
import app.runner.TaskDispatcher;
import app.theme.ThemeUtils;
import app.themed.ThemeContextWrapper;
import app.typeface.FontCallbackHolder;

import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.dradevel.binoculars.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragHelper;
import fragments.DialogHost;
import fragments.TransitionEnd;
import navigation.BackHandler;
import scroll.AutoScroller;
import sheet.SettleTask;
import sync.CallbackHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/** The UI helper kinds of TaskDispatcher and DispatchRunnable, and the small UI helpers. */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    /**
     * Built through setup, so the activity is created, started and resumed and can hold laid-out
     * views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the main looper's clock by ms, running everything posted or falling due in that
     * span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void helperKindsDeliverToTheirTargets() {
        Semaphore semaphore = new Semaphore(0);
        // Kind 2 releases one permit, taking the semaphore from 0 to 1.
        new DispatchRunnable(2, semaphore).run();
        assertEquals(1, semaphore.availablePermits());

        RecreationCallbacks callbacks = new RecreationCallbacks();
        // Kind 5 records the activity on the callbacks as the current one.
        new TaskDispatcher(activity, 5, callbacks).run();
        assertSame(activity, callbacks.currentActivity);

        Typeface[] font = new Typeface[1];
        FontCallbackHolder holder = new FontCallbackHolder(new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                font[0] = typeface;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        });
        // Kind 20 hands the typeface to the holder's font callback as a retrieved font.
        new TaskDispatcher(Typeface.MONOSPACE, 20, holder).run();
        assertSame(Typeface.MONOSPACE, font[0]);

        z_2 data = new z_2();
        data.postValue("first");
        data.postValue("second");
        // Both posts happen before the looper runs, so only the later value is delivered.
        idle(10);
        assertEquals("second", data.getValue());

        int[] calls = new int[1];
        CallbackHolder callbackHolder = new CallbackHolder();
        // Kind 11 with no callback set does nothing. After a callback is set it runs once, and
        // kind 24 runs the frame task once, which makes 2 calls.
        new DispatchRunnable(11, callbackHolder).run();
        callbackHolder.callback = () -> calls[0]++;
        new DispatchRunnable(11, callbackHolder).run();
        new DispatchRunnable(24, (frames.FrameTask) () -> calls[0]++).run();
        assertEquals(2, calls[0]);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Starting a smooth scroll gives kind 6 a scroll to stop, after which the list is idle.
        list.smoothScrollBy(0, 500);
        new DispatchRunnable(6, list).run();
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());

        DragHelper drag = new DragHelper(activity);
        // Kind 14 takes drag state 1 back to 0.
        drag.setDragState(1);
        new DispatchRunnable(14, drag).run();
        assertEquals(0, drag.dragState);

        List<LifecycleListener> joined = new ArrayList<>();
        m_2 manager = new m_2(new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                joined.add(listener);
            }

            @Override
            public void removeListener(LifecycleListener listener) {
                joined.remove(listener);
            }
        });
        // Kind 27 adds exactly one listener to the given lifecycle.
        new DispatchRunnable(27, manager).run();
        assertEquals(1, joined.size());

        FrameLayout container = new FrameLayout(activity);
        View child = new View(activity);
        container.addView(child);
        // Calling startViewTransition before removeView keeps the removed child in a pending
        // transition, which kind 28 ends before firing the signal.
        container.startViewTransition(child);
        container.removeView(child);
        boolean[] ended = new boolean[1];
        new DispatchRunnable(28, new TransitionEnd(container, child, new TransitionEnd.Signal(() -> ended[0] = true))).run();
        assertTrue(ended[0]);

        Dialog dialog = new Dialog(activity);
        Object[] dismissed = new Object[1];
        new DispatchRunnable(99, new DialogHost(dialog, d -> dismissed[0] = d)).run();
        assertSame(dialog, dismissed[0]);

        // Kind 26 finishes the activity, so this check comes last.
        new DispatchRunnable(26, new BackHandler(activity)).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoScrollMovesTheListUntilItCannotScroll() {
        List<String> rows = new ArrayList<>();
        // 200 rows overflow the screen, so the list has room to scroll.
        for (int i = 0; i < 200; i++) {
            rows.add("row " + i);
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(listView);
        idle(100);
        AutoScroller scroller = new AutoScroller(listView);
        scroller.scroller.deltaY = 1f;
        scroller.animating = scroller.needsReset = true;
        // Posted on the animation timeline and advanced by a full second of idle, so the scroller
        // keeps moving the list frame after frame until it stops.
        listView.postOnAnimation(new DispatchRunnable(12, scroller));
        idle(1000);
        // The list scrolled down to its end, where shouldAnimate ends the animation.
        assertTrue(listView.getFirstVisiblePosition() > 0);
        assertFalse(listView.canScrollList(1));
        assertFalse(scroller.animating);

        // A stop requested long ago: the ramp-down is over and nothing scrolls.
        AutoScroller stopped = new AutoScroller(listView);
        stopped.scroller.deltaY = -1f;
        stopped.scroller.stopTime = 1;
        stopped.animating = true;
        int first = listView.getFirstVisiblePosition();
        new DispatchRunnable(12, stopped).run();
        assertFalse(stopped.animating);
        // The first visible row is unchanged, so no scroll took place.
        assertEquals(first, listView.getFirstVisiblePosition());
    }

    @Test
    public void bottomSheetSettlesThenTakesTheTargetState() {
        // A 100 × 400 sheet inside a laid-out root gives settleViewAt a real view to move.
        FrameLayout root = new FrameLayout(activity);
        View sheet = new View(activity);
        root.addView(sheet, new FrameLayout.LayoutParams(100, 400));
        activity.setContentView(root);
        idle(100);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.M = new DragHelper(activity);
        behavior.C(2);
        // The test sets state 2, starts a settle toward top 300 and then asks SettleTask for
        // target 4. After the looper runs, it expects state 4, drag state 0, top 300 and nothing
        // left posted.
        behavior.M.settleViewAt(sheet, 300);
        SettleTask settle = new SettleTask(behavior, sheet);
        settle.settle(4);
        idle(1000);
        assertEquals(4, behavior.L);
        assertEquals(0, behavior.M.dragState);
        assertEquals(300, sheet.getTop());
        assertFalse(settle.posted);
    }

    @Test
    public void resourceSizesFollowTheValueType() {
        assertEquals(12, new ResourceWrapper(new byte[12]).getSize());
        assertEquals(1, new ResourceWrapper(new File("a.jpg")).getSize());
        // A byte array counts its length, a file counts 1, and an ARGB_8888 bitmap counts width ×
        // height × 4, here 10 × 5 × 4 = 200.
        assertEquals(10 * 5 * 4, new ResourceWrapper(0, Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888)).getSize());
    }

    @Test
    public void themeOverlayIsAppliedOnce() {
        // With no overlay attribute, the same context comes back unwrapped.
        Context plain = ThemeUtils.wrapThemeOverlay(activity, Robolectric.buildAttributeSet().build(), 0, 0);
        assertSame(activity, plain);

        int overlay = R.style.Theme_AppCompat_Light;
        Context wrapped = ThemeUtils.wrapThemeOverlay(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Theme.AppCompat.Light").build(), 0, 0);
        assertEquals(overlay, ((ThemeContextWrapper) wrapped).themeResId);
        // Asking again for the same overlay on an already wrapped context returns that context as
        // is, so the overlay is applied only once.
        Context again = ThemeUtils.wrapThemeOverlay(wrapped, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Theme.AppCompat.Light").build(), 0, 0);
        assertSame(wrapped, again);
    }
}
