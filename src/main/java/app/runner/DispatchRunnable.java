/*
 * Bundles many small deferred tasks into one Runnable, so they can be posted to handlers,
 * executors or a view's animation queue without a class per task. Each instance holds an integer
 * kind and a target object. run() switches on the kind and hands the target to one private method,
 * which casts it to the type that branch expects. The target's type must match its kind, because a
 * mismatch only fails with ClassCastException once run() executes.
 */
package app.runner;

import adclient.AdListener;
import adclient.AdLoadNotifier;
import adclient.AdLoadWrapper;

import app.ads.AdsLog;

import app.measurement.service.BackgroundTransition;
import app.measurement.service.ComponentRegistry;
import app.measurement.service.EngagementTimer;
import app.measurement.service.EngagementTracker;
import app.measurement.service.EventLogger;
import app.measurement.service.Logger;
import app.measurement.service.MeasurementHub;
import app.measurement.service.PersistedState;
import app.measurement.service.ServiceContext;
import app.measurement.service.SessionTracker;
import app.measurement.service.TimeValue;
import app.measurement.service.UploadAnalyzer;
import app.measurement.service.UploadController;
import app.measurement.service.UploadDatabase;
import app.measurement.service.UploadHelper;
import app.measurement.service.UploadQueue;
import app.measurement.service.UploadTimer;
import app.measurement.service.UploadValidator;
import app.measurement.service.UploadWorker;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BillingRequest;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.AttachListener;
import androidx.databinding.ViewDataBinding.WeakListener;

import callbacks.TaskCallback;


import compat.ViewTags;

import consent.AvailableForm;
import consent.CachedProvider;
import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormBuilder;
import consent.FormLoader;
import consent.FormManager;
import consent.LoadCallback;
import consent.ProviderFactory;
import consent.ThreadGuard;

import constraints.ConstraintsTracker;

import core.CoreHandle;

import drag.DragHelper;

import factories.BindingFactory;

import fragments.DialogHost;
import fragments.TransitionEnd;

import frames.FrameTask;

import futures.PendingResult;

import graphics.GlResource;
import graphics.RenderState;

import launch.ConsentContinuation;

import linking.ProviderLink;

import modules.Binding;

import navigation.BackHandler;

import prefetch.ContentPrefetcher;

import purchases.ResultDispatcher;

import runnables.TaskRunnable;

import app.measurement.service.ScheduledTask;

import scroll.AutoScroller;
import scroll.ScrollState;

import sheet.SettleTask;

import sync.CallbackHolder;
import sync.CompletionCallback;

import tasks.TwoArgs;

import text.Strings;

import androidx.recyclerview.widget.RecyclerView;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import workdata.WorkSpec;

import workimpl.WorkRuntime;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.b8;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradevel.binoculars.PrepareActivity;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch run() takes; it is fixed at construction, so every run of the same instance
     * repeats the same task.
     */
    public final int kind;
    /**
     * What the chosen task acts on; each branch casts it to its own expected type, and nothing
     * checks this at construction.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the target first; only kind and target are kept by this form.
     */
    public DispatchRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes the kind to 7, so running the instance restarts upload processing on the queue's
     * controller.
     */
    public DispatchRunnable(UploadQueue queue, boolean unused) {
        this.kind = 7;
        this.target = queue;
    }

    /**
     * Tears down the renderer's window output once; the ready flag guards the block and is cleared
     * before the EGL release, so later drawFrame calls stop drawing to the window core.
     */
    private final void stopRecording() {
        EglRenderer renderer = (EglRenderer) this.target;
        if (renderer.ready) {
            RenderState state = renderer.renderState;
            GlResource primary = state.primary;
            if (primary != null) {
                primary.release();
            }
            // Nulling each slot after release keeps a later teardown from releasing the same
            // resource twice.
            state.primary = null;
            GlResource secondary = state.secondary;
            if (secondary != null) {
                secondary.release();
            }
            state.secondary = null;
            renderer.ready = false;
            // Unbinds and frees the shared and window cores; this throws if unbinding the context
            // fails.
            renderer.releaseEglResources();
        }
    }

    /**
     * Removes the stored ID and its last-used time once their expiry has passed; nothing happens
     * while the ID is still valid.
     */
    private final void clearExpiredAppSetId() {
        CoreHandle handle = (CoreHandle) this.target;
        // -1 means no last-used time was recorded, which leaves expiry at -1 and skips the
        // clearing entirely.
        long lastUsed = CoreHandle.preferences((Context) handle.base).getLong("app_set_id_last_used_time", -1L);
        long expiry;
        // The ID expires 390 days after it was last used.
        if (lastUsed != -1L) {
            expiry = lastUsed + 33696000000L;
        } else {
            expiry = -1L;
        }
        // Example: a last-used time of 1,000,000 gives an expiry of 33,697,000,000, and clearing
        // happens only when the wall clock is past that.
        if (expiry != -1L && System.currentTimeMillis() > expiry) {
            Context context = (Context) handle.base;
            // The ID and its timestamp are removed with separate commits; a failed first commit is
            // logged but does not stop the second.
            if (!CoreHandle.preferences(context).edit().remove("app_set_id").commit()) {
                String packageName = String.valueOf(context.getPackageName());
                // String.valueOf never returns null, so the length check only decides whether the
                // package name is appended to the message.
                Log.e("AppSet",
                        packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                        : new String("Failed to clear app set ID generated for App "));
            }
            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                    .commit()) {
                String packageName = String.valueOf(context.getPackageName());
                Log.e("AppSet",
                        packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                        : new String("Failed to clear app set ID last used time for App "));
            }
        }
    }

    /**
     * Fails a pending form load with error code 4 when the web view times out.
     */
    private final void failWebViewLoad() {
        ConsentError error = new ConsentError("Web view timed out.", 4);
        // getAndSet(null) takes the callback atomically, so a callback already taken by another
        // path is not called a second time.
        LoadCallback callback = ((FormLoader) this.target).pendingCallback.getAndSet(null);
        if (callback != null) {
            callback.onFailure(error.toFormError());
        }
    }

    /**
     * Records the app moving to the background: it logs the change, sets the persisted background
     * flag and logs an "_ab" event from "auto" with an empty bundle.
     */
    private final void onAppBackground() {
        BackgroundTransition transition = (BackgroundTransition) this.target;
        j1_2 tracker = transition.tracker;
        ((SessionTracker) tracker.y).verifyThread();
        // Thread verification runs before any state is read or changed.
        SessionTracker session = (SessionTracker) tracker.y;
        Logger logger = ((MeasurementHub) session.hub).logger;
        MeasurementHub.checkLogger(logger);
        logger.info.log("Application going to the background");
        MeasurementHub hub = (MeasurementHub) session.hub;
        PersistedState state = hub.state;
        MeasurementHub.checkState(state);
        state.backgroundFlag.set(true);
        Bundle bundle = new Bundle();
        // When the config check is false, the engagement timer is cancelled and the elapsed
        // engagement is recorded with both flags false.
        if (!hub.config.isEnabled()) {
            EngagementTracker engagement = session.engagement;
            ((EngagementTimer) engagement.timer).cancel();
            engagement.record(transition.elapsed, false, false);
        }
        EventLogger eventLogger = hub.eventLogger;
        MeasurementHub.checkEventLogger(eventLogger);
        // The event carries the transition's own timestamp, not the time this task runs.
        eventLogger.logEvent(transition.timestamp, bundle, "auto", "_ab");
    }

    /**
     * Builds the upload components in a fixed order on the worker thread, then marks the
     * controller initialized, prepares the database and starts processing.
     */
    private final void initializeUploads() {
        UploadController controller = (UploadController) this.target;
        // Must run on the worker thread; the same check runs again once setup is done.
        controller.scheduler().checkOnWorkerThread();
        controller.helper = new UploadHelper(controller);
        UploadDatabase database = new UploadDatabase(controller);
        database.initialize();
        controller.database = database;
        ComponentRegistry registry = controller.registry();
        ServiceContext serviceContext = controller.serviceContext;
        // The service context must be non-null before it is handed to the registry.
        app.normeza.ValueComparator.checkNotNull(serviceContext);
        registry.serviceContext = serviceContext;
        UploadTimer timer = new UploadTimer(controller);
        timer.initialize();
        controller.timer = timer;
        UploadValidator validator = new UploadValidator(controller);
        validator.initialize();
        controller.validator = validator;
        UploadWorker worker = new UploadWorker(controller, 1);
        worker.initialize();
        controller.worker = worker;
        UploadAnalyzer analyzer = new UploadAnalyzer(controller);
        analyzer.initialize();
        controller.analyzer = analyzer;
        controller.queue = new UploadQueue(controller);
        // A mismatch between initialized and expected component counts is only logged as a
        // warning; setup goes on.
        if (controller.initializedCount != controller.expectedCount) {
            Logger logger = controller.logger();
            logger.warning.logValues(controller.initializedCount, controller.expectedCount, "Not all upload components initialized");
        }
        controller.initialized = true;
        controller.scheduler().checkOnWorkerThread();
        UploadDatabase loaded = controller.database;
        UploadController.checkInitialized(loaded);
        loaded.prepare();
        // Zero means no first-run time is stored yet, so the current wall-clock time is written;
        // later runs find a non-zero value and keep the first one.
        if (controller.timer.firstRunTime.get() == 0L) {
            TimeValue firstRun = controller.timer.firstRunTime;
            controller.clock();
            firstRun.set(System.currentTimeMillis());
        }
        // Processing starts only after every component above exists and the database is prepared.
        controller.startProcessing();
    }

    /**
     * Runs doWork synchronously on the calling thread and stores its result in B; any Throwable is
     * stored there with setException instead.
     */
    private final void runWorker() {
        Worker worker = (Worker) this.target;
        try {
            worker.B.set(worker.doWork());
        } catch (Throwable e) {
            worker.B.setException(e);
        }
    }

    /**
     * Resolves the delegate worker named in the input data and starts it; every path that cannot
     * start it stores a FailureResult or RetryResult in E and returns.
     */
    private final void delegateWork() {
        ConstraintTrackingWorker work = (ConstraintTrackingWorker) this.target;
        String tag = work.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // An empty or missing class name fails the work at once.
        if (TextUtils.isEmpty(tag)) {
            WorkLogger.get().error(ConstraintTrackingWorker.G, "No worker to delegate to.");
            FailureResult snapshot = new FailureResult();
            work.E.set(snapshot);
            return;
        }
        // The factory result is stored in F before it is checked; null means no delegate could be
        // created, which also fails.
        if ((work.F = work.getWorkerFactory().a(work.getApplicationContext(), tag, work.B)) == null) {
            WorkLogger.get().debug(ConstraintTrackingWorker.G, "No worker to delegate to.");
            FailureResult snapshot = new FailureResult();
            work.E.set(snapshot);
            return;
        }
        WorkSpec workSpec = WorkRuntime.getInstance(work.getApplicationContext()).database.workSpecDao()
                .getWorkSpec(work.getId().toString());
        // Without a stored spec for this work's ID the constraints cannot be tracked, so the work
        // fails.
        if (workSpec == null) {
            FailureResult snapshot = new FailureResult();
            work.E.set(snapshot);
            return;
        }
        ConstraintsTracker trackers = new ConstraintsTracker(work.getApplicationContext(), work.getTaskExecutor(), work);
        trackers.track(Collections.singletonList(workSpec));
        // Unmet constraints ask for a retry rather than a failure, so the work can run again
        // later.
        if (!trackers.allMet(work.getId().toString())) {
            WorkLogger.get()
                    .debug(ConstraintTrackingWorker.G, Strings.wrap("Constraints not met for delegate ", tag, ". Requesting retry."));
            RetryResult snapshot = new RetryResult();
            work.E.set(snapshot);
            return;
        }
        WorkLogger.get().debug(ConstraintTrackingWorker.G, Strings.join("Constraints met for delegate ", tag));
        try {
            PendingResult result = work.F.startWork();
            // The delegate's outcome is handled by a listener on the background executor once its
            // pending result completes.
            result.addListener(new TaskRunnable(work, result, 7, false), work.getBackgroundExecutor());
            return;
        } catch (Throwable e) {
            WorkLogger logger = WorkLogger.get();
            String str = ConstraintTrackingWorker.G;
            logger.debugWithError(str, Strings.wrap("Delegated worker ", tag, " threw exception in startWork."), e);
            // When startWork throws, D decides the outcome under the lock C: true stores a retry,
            // false stores a failure.
            synchronized (work.C) {
                if (work.D) {
                    WorkLogger.get().debug(str, "Constraints were unmet, Retrying.");
                    RetryResult snapshot1 = new RetryResult();
                    work.E.set(snapshot1);
                } else {
                    FailureResult snapshot2 = new FailureResult();
                    work.E.set(snapshot2);
                }
            }
            return;
        }
    }

    /**
     * Reads the pending field and resets it while holding the lock, then passes the read value to
     * f outside the lock, so that call runs without the lock held.
     */
    private final void postPendingValue() {
        Object pending;
        Object lock = ((androidx.lifecycle.z_2) this.target).a;
        synchronized (lock) {
            pending = ((androidx.lifecycle.z_2) this.target).f;
            ((androidx.lifecycle.z_2) this.target).f = androidx.lifecycle.z_2.k;
        }
        ((androidx.lifecycle.z_2) this.target).f(pending);
    }

    /**
     * Deletes the GL texture and stores -1 so the holder no longer refers to the deleted name;
     * like any GL call it needs a current GL context on this thread.
     */
    private final void deleteTexture() {
        int[] textures = new int[1];
        TextureHolder sensorSource = (TextureHolder) this.target;
        textures[0] = sensorSource.textureId;
        GLES20.glDeleteTextures(1, textures, 0);
        sensorSource.textureId = -1;
    }

    /**
     * Clears posted first, so settle() can post the task again; while the drag helper keeps
     * settling the step repeats, otherwise the target state is applied only when L equals 2.
     */
    private final void settleBottomSheet() {
        SettleTask bottomSheetCallback = (SettleTask) this.target;
        bottomSheetCallback.posted = false;

        BottomSheetBehavior behavior = bottomSheetCallback.behavior;
        DragHelper dragHelper = behavior.M;
        if (dragHelper != null && dragHelper.keepSettling()) {
            bottomSheetCallback.settle(bottomSheetCallback.targetState);
        } else if (behavior.L == 2) {
            behavior.C(bottomSheetCallback.targetState);
        }
    }

    /**
     * Reads and calls the completion callback while holding the holder's lock; a null callback
     * does nothing.
     */
    private final void notifyCallback() {
        synchronized (((CallbackHolder) this.target).lock) {
            CompletionCallback callback = ((CallbackHolder) this.target).callback;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * Only restarts processing; the controller must already be initialized.
     */
    private final void startUploads() {
        UploadQueue eventQueue = (UploadQueue) this.target;
        ((UploadController) eventQueue.controller).startProcessing();
    }

    /**
     * Continues the launch at once when consent is already satisfied; otherwise it builds a form
     * loader through the consent providers, and either the loaded or the error callback continues
     * from there.
     */
    private final void showConsentForm() {
        TwoArgs args = (TwoArgs) this.target;
        int counter = PrepareActivity.counter;
        PrepareActivity activity = (PrepareActivity) args.first;
        ConsentContinuation continuation = new ConsentContinuation((ConsentInfo) args.second, activity);
        if (((ConsentInfo) ConsentComponent.from(activity).consentInfoProvider.get()).isSatisfied()) {
            continuation.proceed();
        } else {
            FormManager formManager = (FormManager) ConsentComponent.from(activity).formManagerProvider.get();
            // ThreadGuard.check runs before the callbacks are built and again before the active
            // form is read.
            ThreadGuard.check();
            j1_2 onLoaded = new j1_2(activity, continuation, 5, false);
            TaskCallback onError = new TaskCallback(5, continuation);
            ThreadGuard.check();
            AvailableForm activeForm = formManager.activeForm.get();
            // With no active form, the error callback gets code 3 and nothing is loaded.
            if (activeForm == null) {
                onError.fail(new ConsentError("No available form can be built.", 3).toFormError());
            } else {
                FormBuilder controllerBuilder = (FormBuilder) formManager.builderProvider.get();
                ConsentComponent component = controllerBuilder.component;
                Binding core = component.core;
                CachedProvider coreProvider = CachedProvider.of(new BindingFactory(4, core));
                Binding formBinding = new Binding(7, activeForm);
                // This holder is passed into the client factory before its provider exists, so the
                // factory can reach the loader once it is filled in below.
                TaskCallback loaderHolder = new TaskCallback(6, false);
                Binding sharedCore = component.core;
                CachedProvider mainProvider = component.mainProvider;
                ProviderFactory clientFactory = new ProviderFactory(sharedCore, coreProvider,
                        component.clientProvider, component.link, loaderHolder, mainProvider);
                ProviderLink link = new ProviderLink(coreProvider, 5, clientFactory);
                CachedProvider loaderProvider = CachedProvider.of(new ProviderFactory(sharedCore,
                        component.loaderProvider, coreProvider, mainProvider, formBinding, link));
                // The holder can be filled only once; a second assignment throws
                // IllegalStateException.
                if ((CachedProvider) loaderHolder.provider != null) {
                    throw new IllegalStateException();
                }
                loaderHolder.provider = loaderProvider;
                ((FormLoader) loaderHolder.provide()).load(onLoaded, onError);
            }
        }
    }

    private final void runFrameTask() {
        Thread.currentThread();
        ((FrameTask) this.target).process();
    }

    /**
     * Runs one animation step of auto-scroll and reposts itself, until the ramp-down time runs out
     * or shouldAnimate returns false.
     */
    private final void autoScroll() {
        AutoScroller helper = (AutoScroller) this.target;
        if (helper.animating) {
            boolean scrollerOpinion = helper.needsReset;
            ScrollState scrollerState = helper.scroller;
            // A pending reset restarts the timing: start and last-delta times become now, and a
            // stopTime of -1 means no stop has been asked for.
            if (scrollerOpinion) {
                helper.needsReset = false;
                long now = AnimationUtils.currentAnimationTimeMillis();
                scrollerState.startTime = now;
                scrollerState.stopTime = -1L;
                scrollerState.lastDeltaTime = now;
                scrollerState.stopValue = 0.5f;
            }
            // Once a stop time is set, the animation ends rampDownDuration milliseconds after it.
            boolean timeoutOpinion = scrollerState.stopTime > 0;
            if (!timeoutOpinion || AnimationUtils.currentAnimationTimeMillis() <= scrollerState.stopTime + scrollerState.rampDownDuration) {
                boolean willSettle = helper.shouldAnimate();
                if (!willSettle) {
                    helper.animating = false;
                    return;
                }
                // Sends one ACTION_CANCEL to the target view so its own touch handling lets go
                // before the list scrolls.
                if (helper.needsCancel) {
                    helper.needsCancel = false;
                    long now2 = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain
                            (now2, now2, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);

                    helper.target.onTouchEvent(event);
                    event.recycle();
                }
                // A lastDeltaTime of 0 means start() never ran, so no delta can be computed.
                if (scrollerState.lastDeltaTime != 0L) {
                    long now = AnimationUtils.currentAnimationTimeMillis();

                    float x = scrollerState.valueAt(now);
                    long startTime = scrollerState.lastDeltaTime;
                    // 4x − 4x² is 0 at x = 0 and x = 1 and peaks at 1 when x = 0.5. Example: x =
                    // 0.25 gives 0.75; 16 ms later with deltaY 10, dy = (int)(16 × 0.75 × 10) =
                    // 120.
                    float velocity = -4.0f * x * x + x * 4.0f;
                    long distance = now - startTime;
                    // Updated before scrolling, so the next step measures only its own interval.
                    scrollerState.lastDeltaTime = now;
                    int dy = (int) (distance * velocity * scrollerState.deltaY);

                    helper.listView.scrollListBy(dy);
                    View view = helper.target;
                    WeakHashMap tags = ViewTags.map;
                    // Reposts this same runnable for the next animation frame, which keeps the
                    // loop going until one of the stop branches clears animating.
                    view.postOnAnimation(this);

                } else {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
            } else {
                helper.animating = false;
            }
        }
    }

    private final void resetDragState() {
        ((DragHelper) this.target).setDragState(0);
    }

    private final void stopListScroll() {
        ((RecyclerView) this.target).stopScroll();
    }

    /**
     * Returns early when disabled, when current content already exists, or when the b8.b check is
     * false.
     */
    private final void fetchContent() {
        ContentPrefetcher prefetcher = (ContentPrefetcher) this.target;
        if (!prefetcher.enabled || (prefetcher.hasContent() && prefetcher.isCurrent() || !(Boolean) b8.b.s())) {
            return;
        }
        synchronized (prefetcher.lock) {
            // Fetching starts only when a main looper exists; the fetcher is created lazily under
            // the lock, so callers holding it create at most one.
            if (Looper.getMainLooper() != null) {
                if (prefetcher.fetcher == null) {
                    prefetcher.fetcher = new U5();
                }
                prefetcher.fetcher.b();
                AdsLog.info("start fetching content...");
                return;
            }
        }
    }

    /**
     * Clears the pending flag, unregisters collected weak listeners, then runs the bindings only
     * if the root view is attached; otherwise it waits for the attach listener.
     */
    private final void executePendingBindings() {
        synchronized (this) {
            ((ViewDataBinding) this.target).pendingRebind = false;
        }
        while (true) {
            // Drains the reference queue completely, unregistering each weak listener whose
            // referent was collected.
            Reference ref = ViewDataBinding.referenceQueue.poll();
            if (ref == null) {
                break;
            } else if (ref instanceof WeakListener) {
                ((WeakListener) ref).unregister();
            }
        }
        boolean attached = ((ViewDataBinding) this.target).getRoot().isAttachedToWindow();
        if (!attached) {
            View view = ((ViewDataBinding) this.target).getRoot();
            AttachListener listener = ViewDataBinding.attachListener;
            // Removing before adding keeps the same attach listener from being registered twice on
            // the root view.
            view.removeOnAttachStateChangeListener(listener);
            ((ViewDataBinding) this.target).getRoot().addOnAttachStateChangeListener(listener);
        } else {
            ((ViewDataBinding) this.target).executePendingBindings();
        }
    }

    /**
     * Reports error code 1 to the wrapped notifier's listener, if one is set; a RemoteException is
     * logged as a warning and not thrown.
     */
    private final void notifyAdLoadFailed() {
        AdListener listener = ((AdLoadWrapper) this.target).notifier.listener;
        if (listener != null) {
            try {
                // Lets the checked RemoteException be caught.
                if (false) {
                    throw (RemoteException) null;
                }
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdsLog.warnWithThrowable("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }

    /**
     * Same report as kind 16, but reads the listener from the notifier directly.
     */
    private final void notifyLoadFailed() {
        AdListener listener = ((AdLoadNotifier) this.target).listener;
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdsLog.warnWithThrowable("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }

    /**
     * Calls v(1) on the remote target when it is non-null, logging a RemoteException as an error.
     */
    private final void notifyRemoteFailed() {
        Pc remote = (Pc) this.target;
        if (remote != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                remote.v(1);
            } catch (RemoteException e) {
                AdsLog.errorWithThrowable("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Resets the connection state to 0, logs the shared error outcome and delivers it to the
     * waiting request.
     */
    private final void deliverBillingError() {
        BillingRequest request = (BillingRequest) this.target;
        BillingConnection connection = request.connection;
        connection.setState(0);
        BillingOutcome outcome = BillingOutcomes.errorResult;
        connection.logResult(24, 6, outcome);
        request.deliver(outcome);
    }

    /**
     * Logs the same error outcome with 3 as the second code instead of 6, and hands it to
     * ResultDispatcher instead of a request.
     */
    private final void dispatchBillingError() {
        BillingConnection connection = (BillingConnection) this.target;
        BillingOutcome outcome = BillingOutcomes.errorResult;
        connection.logResult(24, 3, outcome);
        ResultDispatcher.dispatch(outcome);
    }

    /**
     * Swallows only two exceptions, matched by exact message: the IllegalStateException raised
     * after instance state is saved and the NullPointerException from
     * FragmentHostCallback.getHandler(); any other exception is rethrown.
     */
    private final void invokeBackHandler() {
        try {
            BackHandler.invoke((BackHandler) this.target);
        } catch (IllegalStateException e) {
            if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw e;
            }
        } catch (NullPointerException e) {
            if (!TextUtils.equals(e.getMessage(),
                    "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                throw e;
            }
        }
    }

    private final void releaseRequest() {
        com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) this.target;
        manager.y.addListener(manager);
    }

    /**
     * Ends the view's transition in its container before completing the signal.
     */
    private final void endViewTransition() {
        TransitionEnd transition = (TransitionEnd) this.target;
        transition.container.endViewTransition(transition.view);
        transition.signal.complete();
    }

    private final void dismissDialog() {
        DialogHost host = (DialogHost) this.target;
        host.dismissListener.onDismiss(host.dialog);
    }

    /**
     * Runs exactly one branch per call; the same instance can be posted again and repeats the same
     * task.
     */
    @Override
    public final void run() {
        // The kind picks which task this runnable performs.
        switch (this.kind) {
            case 0:
                stopRecording();
                break;
            case 1:
                deleteTexture();
                break;
            // Releases one permit, which can wake a thread blocked on acquire.
            case 2:
                ((Semaphore) this.target).release();
                break;
            case 3:
                clearExpiredAppSetId();
                break;
            case 4:
                failWebViewLoad();
                break;
            case 5:
                showConsentForm();
                break;
            case 6:
                stopListScroll();
                break;
            case 7:
                startUploads();
                break;
            case 8:
                onAppBackground();
                break;
            case 9:
                initializeUploads();
                break;
            case 10:
                runWorker();
                break;
            case 11:
                notifyCallback();
                break;
            case 12:
                autoScroll();
                break;
            case 13:
                settleBottomSheet();
                break;
            case 14:
                resetDragState();
                break;
            case 15:
                executePendingBindings();
                break;
            case 16:
                notifyAdLoadFailed();
                break;
            case 17:
                notifyLoadFailed();
                break;
            case 18:
                notifyRemoteFailed();
                break;
            case 19:
                delegateWork();
                break;
            case 20:
                ((ScheduledTask) this.target).execute();
                break;
            case 21:
                postPendingValue();
                break;
            case 22:
                deliverBillingError();
                break;
            case 23:
                dispatchBillingError();
                break;
            case 24:
                runFrameTask();
                break;
            case 25:
                fetchContent();
                break;
            case 26:
                invokeBackHandler();
                break;
            case 27:
                releaseRequest();
                break;
            case 28:
                endViewTransition();
                break;
            // Every kind not listed above, including negatives and values above 28, dismisses the
            // dialog.
            default:
                dismissDialog();
                break;
        }
    }
}
