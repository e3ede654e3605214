/*
 * Runs one of many small jobs chosen by an integer kind, each acting on two untyped payload
 * objects fixed at construction: camera preview and GL texture setup, photo bookkeeping, app set
 * ID storage, activity recreation, WebView script execution, a measurement startup sequence with
 * its helper calls, and task continuation and listener delivery. run() switches on kind, casts
 * primary and secondary to the types that branch expects, and either works inline or calls a
 * private helper; kinds without their own case go to work scheduling. The dispatcher holds no
 * mutable state of its own, so all shared state lives in the payload objects it changes. Several
 * branches require the worker thread, enforced through checkOnWorkerThread calls, and anything a
 * branch throws leaves run() unchanged through rethrowUnchecked.
 */
package app.runner;

import app.normeza.ValueComparator;
import app.appset.AppSetResult;
import app.appsetid.AppSetIdException;
import app.appsetid.AppSetIdStore;
import app.callbacks.ReferenceCallback;
import app.camera.CameraFragment;
import kotlin.jvm.internal.Intrinsics;
import app.compat.RecreateHelper;
import app.compat.RecreationCallbacks;
import app.events.EventInterceptor;
import app.executors.InlineExecutor;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.util.Consumer;
import app.files.PhotoRepository;
import app.normeza.CancelListener;
import app.normeza.CompleteListener;
import app.normeza.ContinuationTask;
import app.normeza.ExecutionFailure;
import app.normeza.FailureListener;
import app.normeza.ListenerEntry;
import app.normeza.Result;
import app.normeza.ResultSource;
import app.normeza.SuccessListener;
import app.normeza.TaskRunners;
import app.normeza.ValueContinuation;
import app.handlers.FailureHandler;
import app.measurement.service.AppIdentity;
import app.measurement.service.AppInfo;
import app.measurement.service.AppMeasurement;
import app.measurement.service.ConditionalProperty;
import app.measurement.service.ConnectionHandler;
import app.measurement.service.ConsentStore;
import app.measurement.service.ConsentType;
import app.measurement.service.EngineHolder;
import app.measurement.service.EventBatcher;
import app.measurement.service.EventManager;
import app.measurement.service.EventReporter;
import app.measurement.service.FirstOpenTracker;
import app.measurement.service.FlagDefinitions;
import app.measurement.service.HealthMonitorConfig;
import app.measurement.service.IdResolver;
import app.measurement.service.LocalStore;
import app.measurement.service.Logger;
import app.measurement.service.MeasurementEngine;
import app.measurement.service.MeasurementFlags;
import app.measurement.service.MeasurementSettings;
import app.measurement.service.MeasurementState;
import app.measurement.service.ReferrerRequest;
import app.measurement.service.RemoteMeasurementService;
import app.measurement.service.ScheduledTask;
import app.measurement.service.ScreenEvent;
import app.measurement.service.SensitiveId;
import app.measurement.service.ServiceExecutor;
import app.measurement.service.ServiceHolder;
import app.measurement.service.SettingsSnapshot;
import app.measurement.service.ThreadUtil;
import app.measurement.service.WorkerHost;
import app.platform.InstantAppCheck;
import app.platform.PackageChecker;
import app.reporting.CaptureListener;
import crash.CrashlyticsHandle;
import text.Strings;
import model.GalleryItem;
import app.typeface.FontCallbackHolder;
import app.webbridge.AsyncResult;
import app.webbridge.BridgeWebView;
import app.webbridge.ExecutionTask;
import app.webbridge.JsSupport;
import work.WorkLogger;
import workdata.WorkSpec;
import app.work.scheduling.DelayedScheduler;

import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances are immutable once built, so one dispatcher can be posted more than once; kind 10
 * relies on this by reposting itself.
 */
public final class TaskDispatcher implements Runnable
{
    /**
     * Branch selector read only by run(); a kind whose payloads have other types than that branch
     * expects fails with ClassCastException at the branch's first cast.
     */
    public final int kind;

    /**
     * Payloads whose concrete types depend on kind: kind 0 expects a BaseRenderer here and a
     * Camera in secondary, while kind 21 expects the value to hand to the Consumer held in
     * secondary.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Takes secondary before primary, the reverse of the other two-object constructor, so callers
     * must match the argument order to the branch; the boolean is not stored.
     */
    public TaskDispatcher(Object secondary, Object primary, int kind, boolean dummy)
    {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Argument order here is primary, kind, secondary.
     */
    public TaskDispatcher(Object primary, int kind, Object secondary)
    {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a kind 11 dispatcher for a referrer request; only the first two arguments are kept.
     */
    public TaskDispatcher(ReferrerRequest primary, C_2 secondary, ReferrerRequest dummy)
    {
        this.kind = 11;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Each branch casts its own payloads, so a wrong payload type shows up only when that branch
     * runs; the outer catch passes anything thrown to rethrowUnchecked, which throws it again
     * unchanged.
     */
    @Override
    public final void run()
    {
        try
        {
            switch (kind)
            {
                case 0:
                {
                    Camera camera = (Camera) secondary;
                    BaseRenderer renderer = (BaseRenderer) primary;

                    // One texture name is generated and wrapped in a SurfaceTexture that camera
                    // frames are written into; GLES20 calls act on the EGL context current on the
                    // calling thread.
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);

                    renderer.surfaceTexture = new SurfaceTexture(textures[0]);
                    // A failure while attaching or starting the preview is only printed, so
                    // surfaceTexture stays assigned even when no frames will arrive.
                    try
                    {
                        camera.setPreviewTexture(renderer.surfaceTexture);
                        // The renderer itself is registered to receive preview frames.
                        camera.setPreviewCallback(renderer);
                        camera.startPreview();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1:
                {
                    BaseRenderer baseRenderer = (BaseRenderer) primary;
                    // The old filter is held aside, the new one is stored in the field, and only
                    // then is the old one destroyed; after that the new filter is initialised, its
                    // program made current and the current surface size passed to it, in that
                    // order. A null old filter, as on the first call, is skipped.
                    ShaderFilter oldFilter = baseRenderer.filter;
                    baseRenderer.filter = (ShaderFilter) secondary;
                    if (oldFilter != null)
                    {
                        oldFilter.destroy();
                    }
                    baseRenderer.filter.init();
                    GLES20.glUseProgram(baseRenderer.filter.program);
                    baseRenderer.filter.onOutputSizeChanged(baseRenderer.surfaceWidth, baseRenderer.surfaceHeight);
                    break;
                }
                case 2:
                {
                    Bitmap bitmap = (Bitmap) secondary;
                    Bitmap temp = null;
                    BaseRenderer selfRenderer = (BaseRenderer) primary;
                    // Odd widths are padded by one pixel before the texture upload
                    if (bitmap.getWidth() % 2 == 1)
                    {
                        // Example: a 5x3 bitmap is copied into a 6x3 transparent ARGB_8888 bitmap
                        // at the origin, leaving the extra column clear.
                        temp = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(temp);
                        canvas.drawARGB(0, 0, 0, 0);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        selfRenderer.getClass();
                    }
                    // upload is the bitmap actually sent to GL, which is the padded copy when one
                    // was made.
                    Bitmap upload = bitmap;
                    if (temp != null)
                    {
                        upload = temp;
                    }
                    // textureId -1 means no texture exists yet, so the first upload allocates
                    // storage sized to this bitmap and sets the sampling and wrap parameters;
                    // later uploads bind the same texture and overwrite pixels from the origin,
                    // reusing that storage.
                    if (selfRenderer.textureId == -1)
                    {
                        int[] texturesIdArray = new int[1];
                        GLES20.glGenTextures(1, texturesIdArray, 0);
                        GLES20.glBindTexture(3553, texturesIdArray[0]);
                        GLES20.glTexParameterf(3553, 10240, 9729);
                        GLES20.glTexParameterf(3553, 10241, 9729);
                        GLES20.glTexParameterf(3553, 10242, 33071);
                        GLES20.glTexParameterf(3553, 10243, 33071);
                        GLUtils.texImage2D(3553, 0, upload, 0);
                        selfRenderer.textureId = texturesIdArray[0];
                    }
                    else
                    {
                        GLES20.glBindTexture(3553, selfRenderer.textureId);
                        GLUtils.texSubImage2D(3553, 0, 0, 0, upload);
                    }
                    // The padded copy is needed only for the upload and is recycled right after;
                    // the caller's bitmap is left alone.
                    if (temp != null)
                    {
                        temp.recycle();
                    }
                    // The recorded size is the unpadded one, so in the 5x3 example imageWidth is 5
                    // even though the uploaded row is 6 wide, and onImageLoaded sees that size.
                    selfRenderer.imageWidth = bitmap.getWidth();
                    selfRenderer.imageHeight = bitmap.getHeight();
                    selfRenderer.onImageLoaded();
                    break;
                }
                case 3:
                {
                    // Registers a saved photo file in the prepare activity's file list and tells
                    // the camera fragment that the save succeeded.
                    CaptureSession session = (CaptureSession) primary;
                    CaptureListener listener = session.listener;
                    listener.getClass();
                    File file = (File) secondary;
                    CameraFragment cameraFragment = (CameraFragment) listener.fragment;
                    cameraFragment.getClass();
                    try
                    {
                        PrepareActivity prepareActivity = cameraFragment.contextPrepare;
                        // If contextPrepare was never set, the thrown exception is caught by the
                        // outer handler, so onPhotoSaved is not called in that case.
                        if (prepareActivity == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                            throw null;
                        }
                        PhotoRepository photoRepository = prepareActivity.getFileManager();
                        try
                        {
                            GalleryItem themeTask = new GalleryItem();
                            themeTask.path = file.getPath();
                            // Inserted at index 0 so the newest photo comes first in files.
                            photoRepository.files.add(0, themeTask);
                        }
                        catch (Exception e2)
                        {
                            // A failure while adding the item is reported, but it does not stop
                            // the success notification that follows.
                            CrashlyticsHandle w = Application.crashlytics;
                            if (w == null)
                            {
                                Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                                throw null;
                            }
                            w.recordException(e2);
                        }
                        cameraFragment.onPhotoSaved(true);
                    }
                    catch (Exception e2)
                    {
                        // Exceptions from the activity lookup or from onPhotoSaved end up here and
                        // are only reported.
                        CrashlyticsHandle w2 = Application.crashlytics;
                        Application.crashlytics.recordException(e2);
                    }
                    break;
                }
                case 4:
                {
                    AppSetIdStore store = (AppSetIdStore) secondary;
                    Context context = store.context;
                    // The stored ID and its last-used time are both read before any decision is
                    // made; -1 is the default when no time was ever stored.
                    String string = AppSetIdStore.getPreferences(context).getString("app_set_id", null);
                    long lastUsed = AppSetIdStore.getPreferences(store.context).getLong("app_set_id_last_used_time", -1);
                    // Expiry is the last-used time plus a fixed span. With no stored time it is
                    // -1, and because the current time is above -1 the ID then counts as expired.
                    // Example: lastUsed 1000 gives an expiry of 33696001000.
                    long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1;
                    ResultSource source = (ResultSource) primary;
                    // Errors go straight to the underlying task, while success goes through
                    // source.setResult at the end.
                    Result result = source.task;
                    // A new ID is generated when none is stored or the stored one has expired
                    if (string == null || System.currentTimeMillis() > expiry)
                    {
                        // A fresh random UUID replaces any stored ID; commit() is used so that a
                        // failed write can be detected and reported instead of being lost
                        // silently.
                        string = UUID.randomUUID().toString();
                        try
                        {
                            // If the ID cannot be written, nothing else is stored and the thrown
                            // exception becomes the task's error.
                            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", string).commit())
                            {
                                String valueOf = String.valueOf(context.getPackageName());
                                Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf) : new String("Failed to store app set ID generated for App "));
                                throw new AppSetIdException("Failed to store the app set ID.");
                            }
                            // The last-used time is refreshed before the creation time is written,
                            // so a failure writing the creation time still leaves the new ID and
                            // its last-used time stored.
                            AppSetIdStore.touchLastUsedTime(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit())
                            {
                                String valueOf2 = String.valueOf(context.getPackageName());
                                Log.e("AppSet", valueOf2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf2) : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        }
                        catch (AppSetIdException e)
                        {
                            // Returning here means no result value is set, and the task completes
                            // only with this error.
                            result.setError(e);
                            return;
                        }
                    }
                    else
                    {
                        try
                        {
                            // An unexpired ID is kept and only its last-used time moves forward,
                            // which pushes its expiry further out.
                            AppSetIdStore.touchLastUsedTime(context);
                        }
                        catch (AppSetIdException e)
                        {
                            result.setError(e);
                            return;
                        }
                    }
                    // Reached only when every preference write above succeeded.
                    source.setResult(new AppSetResult(string, 1));
                    break;
                }
                case 5:
                {
                    RecreationCallbacks selfContext = (RecreationCallbacks) secondary;
                    Object activity = primary;

                    // Records the activity as the one the recreation callbacks currently track.
                    selfContext.currentActivity = activity;
                    break;
                }
                case 6:
                {
                    android.app.Application app = ((android.app.Application) secondary);
                    RecreationCallbacks target = ((RecreationCallbacks) primary);
                    // Removes the callbacks from the application so that they stop receiving
                    // lifecycle events.
                    app.unregisterActivityLifecycleCallbacks(target);
                    break;
                }
                case 7:
                {
                    Object activityThread = secondary;
                    Object activity2 = primary;

                    try
                    {
                        // Uses the stop method that takes a reason string when it was resolved,
                        // and otherwise the one without; both get false as the third argument.
                        if (RecreateHelper.stopWithReason != null)
                        {
                            RecreateHelper.stopWithReason.invoke(activityThread, activity2, false, "AppCompat recreation");
                        }
                        else
                        {
                            RecreateHelper.stopWithoutReason.invoke(activityThread, activity2, false);
                        }
                    }
                    catch (RuntimeException e)
                    {
                        // Only a plain RuntimeException, not a subclass, whose message starts with
                        // "Unable to stop" is rethrown; any other RuntimeException is dropped
                        // without logging.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop"))
                        {
                            throw e;
                        }
                    }
                    catch (Throwable e)
                    {
                        // Any other throwable is logged and swallowed, so the branch still returns
                        // normally.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    }
                    break;
                }
                case 8:
                {
                    ExecutionTask task = (ExecutionTask) secondary;
                    AsyncResult taskResult = (AsyncResult) primary;

                    // requireNonNull makes a missing task.result fail here, before anything is
                    // subscribed; success is routed to a ReferenceCallback wrapping that result
                    // and failure to a FailureHandler.
                    ReferenceCallback onSuccess = new ReferenceCallback(3, Objects.requireNonNull(task.result));
                    FailureHandler onFail = new FailureHandler(8);

                    taskResult.subscribe(onSuccess, onFail);
                    break;
                }
                case 9:
                {
                    boolean useEvaluateJavaScript;

                    WebView webView = (BridgeWebView) secondary;
                    String js = (String) primary;

                    // Probe once whether evaluateJavascript is usable on this WebView
                    synchronized (JsSupport.class)
                    {
                        // The answer is cached in a static field guarded by the class lock, so
                        // only the first call runs the no-op probe script; later calls reuse the
                        // cached answer, whichever WebView they target.
                        if (JsSupport.evaluateSupported == null)
                        {
                            try
                            {
                                webView.evaluateJavascript("(function(){})()", null);
                                JsSupport.evaluateSupported = true;
                            }
                            catch (IllegalStateException e)
                            {
                                // An IllegalStateException from the probe records
                                // evaluateJavascript as unusable, and every later call takes the
                                // loadUrl path.
                                JsSupport.evaluateSupported = false;
                            }
                        }
                        useEvaluateJavaScript = JsSupport.evaluateSupported;
                    }

                    if (useEvaluateJavaScript)
                    {
                        webView.evaluateJavascript(js, null);
                    }
                    else
                    {
                        // The fallback runs the script by loading a javascript: URL; for js "f()"
                        // the loaded URL is "javascript:f()". Neither path receives a result,
                        // since the evaluateJavascript callback is null.
                        webView.loadUrl("javascript:".concat(js));
                    }
                    break;
                }
                case 10:
                {
                    ((WorkerHost) secondary).ensureStarted();
                    // ensureStarted has already run. On the main thread the same dispatcher is
                    // posted to the worker's scheduler and this call does nothing more; the
                    // reposted run takes the other branch when it runs off the main thread.
                    if (ThreadUtil.isMainThread())
                    {
                        ((WorkerHost) secondary).getScheduler().post(this);
                    }
                    else
                    {
                        // scheduledAt is cleared before execute, so if this dispatcher runs again
                        // the task sees 0 and is not executed a second time; a task whose
                        // scheduledAt was already 0 is skipped.
                        boolean wasScheduled = ((ScheduledTask) primary).scheduledAt != 0;

                        ((ScheduledTask) primary).scheduledAt = 0;

                        if (wasScheduled)
                        {
                            ((ScheduledTask) primary).execute();
                        }
                    }
                    break;
                }
                case 11:
                {
                    ReferrerRequest request = (ReferrerRequest) primary;
                    C_2 measurementService = (C_2) secondary;
                    AppMeasurement appMeasurement = request.client.measurement;
                    {
                        // Requires a ready scheduler and the worker thread before building the
                        // request.
                        AppMeasurement.requireReady(appMeasurement.scheduler);
                        appMeasurement.scheduler.checkOnWorkerThread();
                        Bundle bundle = new Bundle();
                        // The request carries only the package name taken from the
                        // ReferrerRequest.
                        bundle.putString("package_name", request.packageName);
                        Bundle referrer;
                        try
                        {
                            A_2 a_2 = (A_2) measurementService;

                            Parcel parcel = a_2.P();
                            com.google.android.gms.internal.measurement.z_2.c(parcel, bundle);

                            Parcel parcel2 = a_2.R(parcel, 1);
                            referrer = (Bundle) com.google.android.gms.internal.measurement.z_2.a(parcel2, Bundle.CREATOR);
                            parcel2.recycle();

                            // A null reply is logged as an error rather than thrown.
                            if (referrer == null)
                            {
                                Logger logger = appMeasurement.logger;
                                AppMeasurement.requireReady(logger);
                                logger.error.log("Install Referrer Service returned a null response");
                            }
                        }
                        catch (Exception e)
                        {
                            // Any exception during the lookup is logged with its message and is
                            // not rethrown.
                            Logger logger = appMeasurement.logger;
                            AppMeasurement.requireReady(logger);
                            logger.error.logArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                        }
                    }
                    AppMeasurement.requireReady(appMeasurement.scheduler);
                    appMeasurement.scheduler.checkOnWorkerThread();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                case 12:
                {
                    // Startup sequence: it creates and initialises the local store, identity,
                    // event batcher and service executor, then finishes initialising the event
                    // manager, settings and identity in turn, and finally applies consent, stored
                    // app IDs and collection state.
                    AppMeasurement appMeasurement = (AppMeasurement) primary;
                    AppMeasurement.requireReady(appMeasurement.scheduler);
                    appMeasurement.scheduler.checkOnWorkerThread();
                    MeasurementFlags flags = appMeasurement.flags;
                    ((AppMeasurement) flags.host).getClass();
                    // Each new component is initialised before it is published on appMeasurement,
                    // so later code reading these fields sees an initialised object.
                    LocalStore localStore = new LocalStore(appMeasurement);
                    {
                        localStore.initialize();
                        appMeasurement.localStore = localStore;
                    }
                    SettingsSnapshot settingsSnapshot = (SettingsSnapshot) secondary;
                    AppIdentity identity = new AppIdentity(appMeasurement, settingsSnapshot.clientVersion);
                    {
                        identity.initialize();
                        appMeasurement.identity = identity;
                    }
                    EventBatcher eventBatcher = new EventBatcher(appMeasurement);
                    {
                        eventBatcher.initialize();
                        appMeasurement.eventBatcher = eventBatcher;
                    }
                    ServiceExecutor serviceExecutor = new ServiceExecutor(appMeasurement);
                    {
                        serviceExecutor.initialize();
                        appMeasurement.serviceExecutor = serviceExecutor;
                    }
                    EventManager eventManager = appMeasurement.eventManager;
                    {
                        // The event manager keeps its initialized flag, so running this startup a
                        // second time throws here.
                        if (eventManager.initialized)
                        {
                            throw new IllegalStateException("Can't initialize twice");
                        }
                        eventManager.checkOnWorkerThread();
                        // A zero draw is retried once; if the second draw is also zero, a warning
                        // is logged and zero is stored anyway.
                        SecureRandom rng = new SecureRandom();
                        long seed = rng.nextLong();
                        if (seed == 0)
                        {
                            seed = rng.nextLong();
                            if (seed == 0)
                            {
                                Logger randomLogger = ((AppMeasurement) eventManager.host).logger;
                                AppMeasurement.requireReady(randomLogger);
                                randomLogger.warn.log("Utils falling back to Random for random id");
                            }
                        }
                        eventManager.randomSeed.set(seed);
                        ((AppMeasurement) eventManager.host).onComponentInitialized();
                        eventManager.initialized = true;
                    }
                    MeasurementSettings measurementSettings = appMeasurement.settings;
                    {
                        if (measurementSettings.initialized)
                        {
                            throw new IllegalStateException("Can't initialize twice");
                        }
                        measurementSettings.preferences = ((AppMeasurement) measurementSettings.host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                        // hasBeenOpened reflects the value from before this launch: a first launch
                        // reads false and then writes true, so the next launch reads true.
                        boolean hasOpen = measurementSettings.preferences.getBoolean("has_been_opened", false);
                        measurementSettings.hasBeenOpened = hasOpen;

                        if (!hasOpen)
                        {
                            SharedPreferences.Editor editor = measurementSettings.preferences.edit();
                            editor.putBoolean("has_been_opened", true);
                            editor.apply();
                        }

                        // Negative flag values are clamped to 0, and checkArgument then requires a
                        // positive interval, so a flag of 0 or of -5 fails here.
                        long interval = Math.max(0L, ((Long) FlagDefinitions.monitorInterval.get(null)).longValue());

                        HealthMonitorConfig healthMonitorConfig = new HealthMonitorConfig();
                        healthMonitorConfig.settings = measurementSettings;

                        ValueComparator.checkNotEmpty("health_monitor");

                        ValueComparator.checkArgument(interval > 0L);

                        // The keys and interval are stored on the config, which is then attached
                        // to the settings before the settings count as initialised.
                        healthMonitorConfig.startKey = "health_monitor:start";
                        healthMonitorConfig.countKey = "health_monitor:count";
                        healthMonitorConfig.valueKey = "health_monitor:value";
                        healthMonitorConfig.interval = interval;
                        measurementSettings.healthMonitor = healthMonitorConfig;
                        ((AppMeasurement) measurementSettings.host).onComponentInitialized();
                        measurementSettings.initialized = true;
                    }
                    // identity2 is the AppIdentity created above, now filled from the package
                    // manager, the resources and the metadata.
                    AppIdentity identity2 = appMeasurement.identity;
                    {
                        if (identity2.initialized)
                        {
                            throw new IllegalStateException("Can't initialize twice");
                        }
                        AppMeasurement appMeasurement4 = (AppMeasurement) identity2.host;
                        Context context = appMeasurement4.context;
                        String str = appMeasurement4.resourcePackage;
                        String packageName = context.getPackageName();
                        Context context2 = appMeasurement4.context;
                        PackageManager packageManager = context2.getPackageManager();
                        Logger logger = appMeasurement4.logger;
                        // These defaults remain when the package manager is missing or a lookup
                        // fails: installer "unknown", name and version "Unknown", and versionCode
                        // Integer.MIN_VALUE.
                        String installerName = "unknown";
                        String appName = "Unknown";
                        String versionName = "Unknown";
                        int versionCode = Integer.MIN_VALUE;
                        if (packageManager == null)
                        {
                            AppMeasurement.requireReady(logger);
                            SensitiveId obj = Logger.safeId(packageName);
                            logger.error.logArg(obj, "PackageManager is null, app identity information might be inaccurate. appId");
                        }
                        else
                        {
                            try
                            {
                                // If this throws, installerName keeps "unknown"; the null and
                                // store-package checks below apply only to a returned value.
                                installerName = packageManager.getInstallerPackageName(packageName);
                            }
                            catch (IllegalArgumentException e)
                            {
                                AppMeasurement.requireReady(logger);
                                SensitiveId obj = Logger.safeId(packageName);
                                logger.error.logArg(obj, "Error retrieving app installer package name. appId");
                            }
                            // A null installer becomes "manual_install", the one store package
                            // named here becomes the empty string, and any other name is kept as
                            // it is.
                            if (installerName == null)
                            {
                                installerName = "manual_install";
                            }
                            else if ("com.android.vending".equals(installerName))
                            {
                                installerName = "";
                            }
                            try
                            {
                                PackageInfo packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
                                if (packageInfo != null)
                                {
                                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                    // An empty label also gives "Unknown".
                                    appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                                    versionName = packageInfo.versionName;
                                    versionCode = packageInfo.versionCode;
                                }
                            }
                            catch (PackageManager.NameNotFoundException e)
                            {
                                // When the package is not found, the version fields keep their
                                // defaults.
                                AppMeasurement.requireReady(logger);
                                SensitiveId obj = Logger.safeId(packageName);
                                logger.error.logArgs(obj, appName, "Error retrieving package info. appId, appName");
                                versionCode = Integer.MIN_VALUE;
                            }
                        }

                        identity2.packageName = packageName;
                        identity2.installerPackage = installerName;
                        identity2.versionName = versionName;
                        identity2.versionCode = versionCode;
                        identity2.versionTimestamp = 0L;

                        String str3 = appMeasurement4.originAppId;
                        // z3 is true only when originAppId is non-empty and origin is exactly
                        // "am".
                        boolean z3 = !TextUtils.isEmpty(str3) && "am".equals(appMeasurement4.origin);

                        int collectionStatus = appMeasurement4.getCollectionStatus();
                        AppMeasurement.requireReady(logger);
                        // Status 0 means enabled, 1 to 7 each log their own reason, and any other
                        // value is reported as denied storage consent.
                        switch (collectionStatus)
                        {
                            case 0:
                                logger.verbose.log("App measurement collection enabled");
                                break;
                            case 1:
                                logger.info.log("App measurement deactivated via the manifest");
                                break;
                            case 2:
                                logger.verbose.log("App measurement deactivated via the init parameters");
                                break;
                            case 3:
                                logger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                                break;
                            case 4:
                                logger.info.log("App measurement disabled via the manifest");
                                break;
                            case 5:
                                logger.verbose.log("App measurement disabled via the init parameters");
                                break;
                            case 6:
                                logger.caution.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                                break;
                            case 7:
                                logger.info.log("App measurement disabled via the global data collection setting");
                                break;
                            default:
                                logger.info.log("App measurement disabled due to denied storage consent");
                                break;
                        }

                        identity2.gmpAppId = "";
                        identity2.admobAppId = "";

                        // With z3, admobAppId first takes originAppId, but a non-empty resolved
                        // app id below replaces it with the admob_app_id resource, which is null
                        // when that resource is absent.
                        if (z3)
                        {
                            identity2.admobAppId = str3;
                        }

                        try
                        {
                            String googleAppId = IdResolver.getGoogleAppId(context2, str);
                            identity2.gmpAppId = TextUtils.isEmpty(googleAppId) ? "" : googleAppId;
                            if (!TextUtils.isEmpty(googleAppId))
                            {
                                Resources resources = context2.getResources();
                                if (TextUtils.isEmpty(str))
                                {
                                    // An empty resource package falls back to IdResolver's default
                                    // package before the resource lookup.
                                    str = IdResolver.getDefaultPackage(context2);
                                }
                                int identifier = resources.getIdentifier("admob_app_id", "string", str);
                                String string2 = null;
                                if (identifier != 0)
                                {
                                    try
                                    {
                                        string2 = resources.getString(identifier);
                                    }
                                    catch (Resources.NotFoundException e)
                                    {
                                    }
                                }
                                identity2.admobAppId = string2;
                            }
                            if (collectionStatus == 0)
                            {
                                AppMeasurement.requireReady(logger);
                                // The enabled message names the gmp app id, or the admob id when
                                // the gmp one is empty.
                                logger.verbose.logArgs(identity2.packageName, TextUtils.isEmpty(identity2.gmpAppId) ? identity2.admobAppId : identity2.gmpAppId, "App measurement enabled for app package, google app id");
                            }
                        }
                        catch (IllegalStateException e)
                        {
                            AppMeasurement.requireReady(logger);
                            SensitiveId obj = Logger.safeId(packageName);
                            // If resolving the id throws, the failure is logged and gmpAppId stays
                            // empty.
                            logger.error.logArgs(obj, e, "Fetching Google App Id failed with exception. appId");
                        }

                        // safelistedEvents starts as null and is set only when a non-empty list
                        // passes every name check.
                        identity2.safelistedEvents = null;
                        MeasurementFlags measurementFlags = appMeasurement4.flags;
                        measurementFlags.getClass();
                        ValueComparator.checkNotEmpty("analytics.safelisted_events");
                        BaseBundle bundle = measurementFlags.getMetaData();
                        AppMeasurement appMeasurement5 = (AppMeasurement) measurementFlags.host;
                        Integer metaData;
                        if (bundle == null)
                        {
                            Logger logger2 = appMeasurement5.logger;
                            AppMeasurement.requireReady(logger2);
                            logger2.error.log("Failed to load metadata: Metadata bundle is null");
                            metaData = null;
                        }
                        else
                        {
                            // The metadata holds the resource id of a string array, not the names
                            // themselves; a missing key leaves metaData null and nothing is
                            // loaded.
                            metaData = bundle.containsKey("analytics.safelisted_events") ? bundle.getInt("analytics.safelisted_events") : null;
                        }
                        String[] stringArray = null;
                        if (metaData != null)
                        {
                            try
                            {
                                String[] stringArray2 = appMeasurement5.context.getResources().getStringArray(metaData.intValue());
                                if (stringArray2 != null)
                                {
                                    stringArray = stringArray2;
                                }
                            }
                            catch (Resources.NotFoundException e)
                            {
                                Logger logger2 = appMeasurement5.logger;
                                AppMeasurement.requireReady(logger2);
                                // A missing resource is logged and leaves stringArray null, so the
                                // list stays unset.
                                logger2.error.logArg(e, "Failed to load string array from metadata: resource not found");
                            }
                        }
                        if (stringArray != null)
                        {
                            if (stringArray.length == 0)
                            {
                                AppMeasurement.requireReady(logger);
                                logger.caution.log("Safelisted event list is empty. Ignoring");
                            }
                            else
                            {
                                // The list is only kept when every entry is a valid event name
                                List safelisted = Arrays.asList(stringArray);
                                // Example: if the second of three names fails checkEventName, the
                                // loop stops there and none of the three names are kept.
                                for (String eventAlias : stringArray)
                                {
                                    EventManager eventManager2 = appMeasurement4.eventManager;
                                    AppMeasurement.requireConfigured(eventManager2);
                                    if (!eventManager2.checkEventName("safelisted event", eventAlias))
                                    {
                                        safelisted = null;
                                        break;
                                    }
                                }
                                if (safelisted != null)
                                {
                                    identity2.safelistedEvents = safelisted;
                                }
                            }
                        }

                        // instantApp is 1 or 0, and it is 0 whenever there was no package manager.
                        identity2.instantApp = packageManager != null ? (InstantAppCheck.isInstant(context2) ? 1 : 0) : 0;
                        appMeasurement4.onComponentInitialized();
                        identity2.initialized = true;
                    }
                    Logger logger3 = appMeasurement.logger;
                    AppMeasurement.requireReady(logger3);
                    flags.getVersion();
                    logger3.info.logArg(73000L, "App measurement initialized, version");
                    AppMeasurement.requireReady(logger3);
                    logger3.info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String appId = identity.getPackageName();
                    // The debug hint is logged only when originAppId is empty; it says whether the
                    // debug system property already equals this app's package name, and an empty
                    // appId counts as not matching.
                    if (TextUtils.isEmpty(appMeasurement.originAppId))
                    {
                        if (TextUtils.isEmpty(appId) ? false : ((AppMeasurement) eventManager.host).flags.getSystemProperty("debug.firebase.analytics.app").equals(appId))
                        {
                            AppMeasurement.requireReady(logger3);
                            logger3.info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        }
                        else
                        {
                            AppMeasurement.requireReady(logger3);
                            logger3.info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId);
                        }
                    }
                    AppMeasurement.requireReady(logger3);
                    logger3.debug.log("Debug-level message logging enabled");
                    // A mismatch between expected and counted initialised components is logged,
                    // but startup continues.
                    if (appMeasurement.expectedComponents != appMeasurement.initializedComponents.get())
                    {
                        AppMeasurement.requireReady(logger3);
                        Integer val = appMeasurement.expectedComponents;
                        Integer val2 = appMeasurement.initializedComponents.get();
                        logger3.error.logArgs(val, val2, "Not all components initialized");
                    }
                    appMeasurement.started = true;
                    Q_2 initParams = settingsSnapshot.initParams;
                    AppMeasurement.requireReady(appMeasurement.scheduler);
                    appMeasurement.scheduler.checkOnWorkerThread();
                    AppMeasurement.requireConfigured(measurementSettings);
                    // oldState is the stored consent; it is replaced below only when a new state
                    // from the manifest or the init parameters is recorded.
                    MeasurementState oldState = measurementSettings.getConsentState();
                    measurementSettings.checkOnWorkerThread();
                    // consent_source defaults to 100 when nothing was saved.
                    int savedSource = measurementSettings.getPreferences().getInt("consent_source", 100);
                    MeasurementFlags f1 = flags;

                    Object flagsHost = f1.host;
                    Boolean bool1 = f1.getMetaBoolean("google_analytics_default_allow_ad_storage");
                    Boolean bool2 = f1.getMetaBoolean("google_analytics_default_allow_analytics_storage");

                    long startTime = appMeasurement.startTime;
                    ConsentStore store = appMeasurement.consentStore;

                    MeasurementState newManifestState = null;
                    int manifestSource = 100;

                    // Priority order: first the manifest defaults for ad or analytics storage, if
                    // either is set and source -10 is accepted; then, with a gmp app id and a
                    // saved source of 0, 10, 30 or 40, the default state is recorded at -10
                    // without changing oldState; then, without a gmp app id, a state from the init
                    // parameters at source 30, kept only if it differs from the default.
                    if ((bool1 != null || bool2 != null) && measurementSettings.acceptsConsentSource(-10))
                    {
                        newManifestState = new MeasurementState(bool1, bool2);
                        manifestSource = -10;
                    }
                    else if (!TextUtils.isEmpty(appMeasurement.getIdentity().getGmpAppId()) && (savedSource == 0 || savedSource == 30 || savedSource == 10 || savedSource == 30 || savedSource == 30 || savedSource == 40))
                    {
                        AppMeasurement.requireStarted(store);
                        store.updateConsent(MeasurementState.DEFAULT, -10, startTime);
                    }
                    else if (TextUtils.isEmpty(appMeasurement.getIdentity().getGmpAppId()) && initParams != null && initParams.C != null && measurementSettings.acceptsConsentSource(30))
                    {
                        newManifestState = MeasurementState.fromBundle(initParams.C);
                        if (!newManifestState.equals(MeasurementState.DEFAULT))
                        {
                            manifestSource = 30;
                        }
                        else
                        {
                            newManifestState = null;
                        }
                    }

                    // Example: the manifest sets only analytics storage to false and -10 is
                    // accepted, so that state is stored with source -10 and is the one
                    // applyConsent applies.
                    if (newManifestState != null)
                    {
                        AppMeasurement.requireStarted(store);
                        store.updateConsent(newManifestState, manifestSource, startTime);
                        oldState = newManifestState;
                    }

                    AppMeasurement.requireStarted(store);
                    store.applyConsent(oldState);

                    FirstOpenTracker firstOpenTracker = measurementSettings.firstOpen;
                    // The first open time is written only once, while the tracker still reads 0.
                    if (firstOpenTracker.get() == 0)
                    {
                        AppMeasurement.requireReady(logger3);
                        logger3.verbose.logArg(Long.valueOf(startTime), "Persisting first open");
                        firstOpenTracker.set(startTime);
                    }

                    AppMeasurement.requireStarted(store);
                    ServiceHolder serviceHolder = store.serviceHolder;
                    // When the holder has consent and reports that it needs a reset, the cached
                    // payload in settings is cleared.
                    if (serviceHolder.hasConsent() && serviceHolder.needsReset())
                    {
                        MeasurementSettings measurementSettings2 = serviceHolder.measurement.settings;
                        AppMeasurement.requireConfigured(measurementSettings2);
                        measurementSettings2.cachedPayload.set(null);
                    }

                    // When uploading is impossible, diagnostics are logged only if measurement is
                    // enabled, and a disabled app logs nothing here; the receiver and service
                    // checks are skipped for privileged packages or when the flags grant an
                    // exemption.
                    if (!appMeasurement.canUpload())
                    {
                        if (appMeasurement.isEnabled())
                        {
                            AppMeasurement.requireConfigured(eventManager);
                            if (!eventManager.hasPermission("android.permission.INTERNET"))
                            {
                                AppMeasurement.requireReady(logger3);
                                logger3.error.log("App is missing INTERNET permission");
                            }
                            if (!eventManager.hasPermission("android.permission.ACCESS_NETWORK_STATE"))
                            {
                                AppMeasurement.requireReady(logger3);
                                logger3.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context3 = appMeasurement.context;
                            if (!PackageChecker.forContext(context3).isPrivileged() && !flags.hasServiceExemption())
                            {
                                if (!EventManager.isReceiverEnabled(context3))
                                {
                                    AppMeasurement.requireReady(logger3);
                                    logger3.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!EventManager.isServiceEnabled(context3))
                                {
                                    AppMeasurement.requireReady(logger3);
                                    logger3.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppMeasurement.requireReady(logger3);
                            logger3.error.log("Uploading is not possible. App measurement disabled");
                        }
                    }
                    else
                    {
                        // The labelled block is skipped when both the gmp and admob ids are empty,
                        // so nothing is compared or written in that case.
                        boolean empty = TextUtils.isEmpty(appMeasurement.getIdentity().getGmpAppId());
                        storeAppIds:
                        {
                            if (empty)
                            {
                                AppIdentity identity3 = appMeasurement.getIdentity();
                                identity3.ensureInitialized();
                                if (TextUtils.isEmpty(identity3.admobAppId))
                                {
                                    break storeAppIds;
                                }
                            }
                            AppMeasurement.requireConfigured(eventManager);
                            String gmpAppId = appMeasurement.getIdentity().getGmpAppId();
                            measurementSettings.checkOnWorkerThread();
                            String currentAppId = measurementSettings.getPreferences().getString("gmp_app_id", null);
                            AppIdentity appIdentity = appMeasurement.getIdentity();
                            appIdentity.ensureInitialized();
                            String admobAppId = appIdentity.admobAppId;
                            measurementSettings.checkOnWorkerThread();
                            String currentAdmobAppId = measurementSettings.getPreferences().getString("admob_app_id", null);
                            // When either id has changed, every measurement preference is cleared
                            // except measurement_enabled; then local data, the service connection,
                            // the first open time and the instance id are reset.
                            if (EventManager.appIdChanged(gmpAppId, currentAppId, admobAppId, currentAdmobAppId))
                            {
                                AppMeasurement.requireReady(logger3);
                                logger3.info.log("Rechecking which service to use due to a GMP App Id change");
                                measurementSettings.checkOnWorkerThread();
                                measurementSettings.checkOnWorkerThread();

                                // measurement_enabled is read before clear(), because otherwise
                                // the stored enabled setting would be lost with the rest.
                                Boolean storedValue = measurementSettings.getPreferences().contains("measurement_enabled")
                                    ? measurementSettings.getPreferences().getBoolean("measurement_enabled", true)
                                    : null;

                                SharedPreferences.Editor editor = measurementSettings.getPreferences().edit();
                                editor.clear();
                                editor.apply();

                                if (storedValue != null)
                                {
                                    measurementSettings.checkOnWorkerThread();
                                    SharedPreferences.Editor editor2 = measurementSettings.getPreferences().edit();
                                    editor2.putBoolean("measurement_enabled", storedValue);
                                    editor2.apply();
                                }

                                appMeasurement.getDataStore().resetData();
                                appMeasurement.serviceExecutor.disconnect();
                                appMeasurement.serviceExecutor.resetState();
                                firstOpenTracker.set(startTime);
                                measurementSettings.instanceIdPreference.set(null);
                            }

                            // The current ids are saved so that the next startup compares against
                            // them.
                            String gmpAppId2 = appMeasurement.getIdentity().getGmpAppId();
                            measurementSettings.checkOnWorkerThread();
                            SharedPreferences.Editor editor3 = measurementSettings.getPreferences().edit();
                            editor3.putString("gmp_app_id", gmpAppId2);
                            editor3.apply();

                            AppIdentity appIdentity2 = appMeasurement.getIdentity();
                            appIdentity2.ensureInitialized();
                            String admobAppId2 = appIdentity2.admobAppId;
                            measurementSettings.checkOnWorkerThread();
                            SharedPreferences.Editor editor4 = measurementSettings.getPreferences().edit();
                            editor4.putString("admob_app_id", admobAppId2);
                            editor4.apply();
                        }

                        // Without analytics storage consent the stored instance id is cleared
                        // before it is copied, so the consent store then receives null.
                        if (!measurementSettings.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE))
                        {
                            measurementSettings.instanceIdPreference.set(null);
                        }

                        AppMeasurement.requireStarted(store);
                        String currentAnalyticsId = measurementSettings.instanceIdPreference.get();
                        store.appInstanceId.set(currentAnalyticsId);

                        V2_2 remoteConfigService = (V2_2) U2_2.x.w.a();

                        remoteConfigService.getClass();
                        // When this flag is on and the remote config class cannot be loaded, a
                        // non-empty rollout state is logged and cleared.
                        if (f1.isFeatureEnabled(null, FlagDefinitions.remoteConfigCheck))
                        {
                            AppMeasurement.requireConfigured(eventManager);
                            Context ctx = ((AppMeasurement) eventManager.host).context;
                            try
                            {
                                ctx.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            }
                            catch (ClassNotFoundException e)
                            {
                                if (!TextUtils.isEmpty(measurementSettings.rolloutState.get()))
                                {
                                    AppMeasurement.requireReady(logger3);
                                    logger3.warn.log("Remote config removed with active feature rollouts");
                                    measurementSettings.rolloutState.set(null);
                                }
                            }
                        }

                        // With no id of either kind, the startup flag is set and the method
                        // returns, skipping collection start and the app info call.
                        if (TextUtils.isEmpty(appMeasurement.getIdentity().getGmpAppId()))
                        {
                            AppIdentity appIdentity3 = appMeasurement.getIdentity();
                            appIdentity3.ensureInitialized();
                            if (TextUtils.isEmpty(appIdentity3.admobAppId))
                            {
                                measurementSettings.startupFlag.set(true);
                                return;
                            }
                        }

                        boolean isEnabled2 = appMeasurement.isEnabled();
                        SharedPreferences sp = measurementSettings.preferences;
                        // A missing preferences object counts as lacking the key.
                        boolean lacksDeferredKey = (sp == null) ? true : !sp.contains("deferred_analytics_collection");

                        // Deferred collection is written only when neither the preferences nor the
                        // flags already hold a value, and it is set to the inverse of isEnabled.
                        if (lacksDeferredKey && !f1.isDeferredCollectionSet())
                        {
                            measurementSettings.setDeferredCollection(!isEnabled2);
                        }

                        if (isEnabled2)
                        {
                            AppMeasurement.requireStarted(store);
                            store.startCollection();
                        }

                        EventReporter eventReporter = appMeasurement.eventReporter;
                        AppMeasurement.requireStarted(eventReporter);
                        eventReporter.sessionTracker.reset();

                        // The instance id request is given a fresh AtomicReference whose value is
                        // not read here.
                        appMeasurement.getServiceExecutor().requestInstanceId(new AtomicReference<>());

                        Bundle params = measurementSettings.defaultParams.get();
                        ServiceExecutor serviceExecutor3 = appMeasurement.getServiceExecutor();
                        serviceExecutor3.checkOnWorkerThread();
                        serviceExecutor3.ensureInitialized();
                        // App info is built on the worker thread from an initialised executor,
                        // then sent together with the default params in an ExecutionTask
                        // constructed with 10.
                        AppInfo appInfo = serviceExecutor3.buildAppInfo(false);
                        serviceExecutor3.runOnService(new app.measurement.task.ExecutionTask(serviceExecutor3, appInfo, params, 10, false));
                    }
                    // The upload and non-upload paths both end here, and the early return above
                    // sets the same flag, so startupFlag is true on every normal exit.
                    measurementSettings.startupFlag.set(true);
                    break;
                }
                case 13:
                    dispatchCacheUpdate();
                    break;
                case 14:
                    setScreenName();
                    break;
                case 15:
                    ((ConsentStore) primary).setCollectionEnabled((Boolean) secondary, true);
                    break;
                case 16:
                    sendCurrentScreen();
                    break;
                case 17:
                {
                    ConnectionHandler connectionHandler = (ConnectionHandler) primary;
                    ComponentName componentName = (ComponentName) secondary;
                    // Reports the disconnect of the named component to the handler's executor.
                    ServiceExecutor.onServiceDisconnected(connectionHandler.executor, componentName);
                    break;
                }
                case 18:
                    enqueueDeferredTask();
                    break;
                case 19:
                    setEventInterceptor();
                    break;
                case 20:
                    onTypefaceReady();
                    break;
                case 21:
                    acceptValue();
                    break;
                case 22:
                    runAndDeliverResult();
                    break;
                case 23:
                    chainContinuation();
                    break;
                case 24:
                    enqueueTaskResult();
                    break;
                case 25:
                    failWithException();
                    break;
                case 26:
                    succeedWithResult();
                    break;
                case 27:
                    chainTaskAndDeliver();
                    break;
                case 28:
                    callAndDeliver();
                    break;
                // Any kind not listed above, negative values included, lands here and expects a
                // DelayedScheduler and a WorkSpec.
                default:
                {
                    // Logs the work spec id, then hands the spec to the scheduler's delegate.
                    WorkLogger logger = WorkLogger.get();
                    String tag = DelayedScheduler.TAG;

                    WorkSpec workItem = (WorkSpec) secondary;
                    logger.debug(tag, Strings.concat("Scheduling work ", workItem.id));

                    DelayedScheduler delayedScheduler = (DelayedScheduler) primary;
                    delayedScheduler.delegate.schedule(workItem);
                    break;
                }
            }
        }
        catch (Throwable th)
        {
            // rethrowUnchecked never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Applies a conditional user property to the engine: a null value removes it and any other
     * value sets it. In both cases nothing happens when the engine has no AppInfo for the
     * property's appId, and a null appId fails checkNotNull first.
     */
    private final void dispatchCacheUpdate()
    {
        EngineHolder holder = (EngineHolder) primary;
        holder.engine.verifyInitialized();
        ConditionalProperty conditional = (ConditionalProperty) secondary;
        Object value = conditional.userProperty.getValue();
        MeasurementEngine engine = holder.engine;
        if (value == null)
        {
            engine.getClass();
            String appId = conditional.appId;
            ValueComparator.checkNotNull(appId);
            AppInfo existingData = engine.getAppInfo(appId);
            if (existingData != null)
            {
                engine.removeConditional(conditional, existingData);
            }
        }
        else
        {
            engine.getClass();
            String appId = conditional.appId;
            ValueComparator.checkNotNull(appId);
            AppInfo existingData = engine.getAppInfo(appId);
            if (existingData != null)
            {
                engine.setConditional(conditional, existingData);
            }
        }
    }

    /**
     * Stores the new screen name on the identity and invalidates the identity only when a previous
     * non-null name differs. Example: "a" to "b" invalidates, while null to "b" or "a" to "a" does
     * not.
     */
    private final void setScreenName()
    {
        ConsentStore store = (ConsentStore) secondary;
        AppIdentity appIdentity = ((AppMeasurement) store.host).getIdentity();
        String previous = appIdentity.screenName;
        String screenName = (String) primary;
        boolean changedAnonymously = (previous == null || previous.equals(screenName)) ? false : true;
        appIdentity.screenName = screenName;

        if (changedAnonymously)
        {
            ((AppMeasurement) store.host).getIdentity().invalidate();
        }
    }

    /**
     * Forwards the current screen to the remote service. Without a connected service it logs and
     * returns, and a null screen event is sent as id 0 with null name and class.
     */
    private final void sendCurrentScreen()
    {
        ServiceExecutor executor = (ServiceExecutor) primary;
        RemoteMeasurementService service = executor.service;
        AppMeasurement appMeasurement = (AppMeasurement) executor.host;
        if (service == null)
        {
            Logger logger = appMeasurement.logger;
            AppMeasurement.requireReady(logger);
            logger.error.log("Failed to send current screen to service");
            return;
        }
        try
        {
            ScreenEvent screenEvent = (ScreenEvent) secondary;
            if (screenEvent == null)
            {
                service.recordEvent(0L, null, null, appMeasurement.context.getPackageName());
            }
            else
            {
                service.recordEvent(screenEvent.screenId, screenEvent.screenName, screenEvent.screenClass, appMeasurement.context.getPackageName());
            }
            // onServiceCall runs only after recordEvent returned without a RemoteException.
            executor.onServiceCall();
        }
        catch (RemoteException e)
        {
            Logger logger = ((AppMeasurement) executor.host).logger;
            AppMeasurement.requireReady(logger);
            logger.error.logArg(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Adds the runnable to the engine's pending list, creating the list on first use, then
     * processes the pending tasks; it must run on the engine's worker thread.
     */
    private final void enqueueDeferredTask()
    {
        MeasurementEngine engine = (MeasurementEngine) secondary;
        engine.verifyInitialized();
        engine.getScheduler().checkOnWorkerThread();

        if (engine.pendingTasks == null)
        {
            engine.pendingTasks = new ArrayList<>();
        }

        engine.pendingTasks.add((Runnable) primary);

        engine.processPending();
    }

    /**
     * Installs an event interceptor on the consent store reached through the service. Setting one
     * for the first time or setting the same one again passes, but any other replacement fails
     * checkState. Example: current X and new Y fails, as does new null; current X and new X
     * passes.
     */
    private final void setEventInterceptor()
    {
        ConsentStore consentStore = ((AppMeasurementDynamiteService) primary).w.consentStore;

        AppMeasurement.requireStarted(consentStore);

        EventInterceptor interceptor = (EventInterceptor) secondary;
        consentStore.checkOnWorkerThread();
        consentStore.ensureInitialized();
        EventInterceptor current = consentStore.interceptor;
        if (interceptor != current)
        {
            ValueComparator.checkState("EventInterceptor already set.", current == null);
        }
        consentStore.interceptor = interceptor;
    }

    /**
     * Delivers the loaded typeface to the holder's callback, or drops it when no callback is set.
     */
    private final void onTypefaceReady()
    {
        FontCallbackHolder holder = (FontCallbackHolder) secondary;
        FontCallback callback = holder.callback;
        if (callback != null)
        {
            callback.onFontRetrieved((Typeface) primary);
        }
    }

    /**
     * Hands primary to the Consumer held in secondary.
     */
    private final void acceptValue()
    {
        ((Consumer) secondary).accept(primary);
    }

    /**
     * Runs a value continuation on a completed task and completes the dependent task with the
     * value or the error; a canceled input cancels the dependent task without calling the
     * continuation.
     */
    private final void runAndDeliverResult()
    {
        Result completed = (Result) secondary;
        ContinuationTask task = (ContinuationTask) primary;

        if (completed.canceled)
        {
            task.resultTask.cancel();
            return;
        }

        Object value;
        try
        {
            value = task.continuation.then(completed);
        }
        catch (ExecutionFailure e)
        {
            // An ExecutionFailure that wraps an Exception reports that cause, while one wrapping
            // anything else reports the failure itself.
            if (e.getCause() instanceof Exception)
            {
                task.resultTask.setError((Exception) e.getCause());
            }
            else
            {
                task.resultTask.setError(e);
            }
            return;
        }
        catch (Exception e)
        {
            task.resultTask.setError(e);
            return;
        }
        task.resultTask.setValue(value);
    }

    /**
     * Like runAndDeliverResult, except that the continuation returns another task; the dependent
     * task is registered as that task's success, failure and cancel listener on the immediate
     * executor, so it completes when that task does. The input's cancel state is not checked here.
     */
    private final void chainContinuation()
    {
        ContinuationTask task = (ContinuationTask) primary;
        Result invokeResult;
        try
        {
            invokeResult = (Result) task.continuation.then((Result) secondary);
        }
        catch (ExecutionFailure e)
        {
            if (e.getCause() instanceof Exception)
            {
                task.resultTask.setError((Exception) e.getCause());
            }
            else
            {
                task.resultTask.setError(e);
            }
            return;
        }
        catch (Exception e)
        {
            task.resultTask.setError(e);
            return;
        }
        if (invokeResult != null)
        {
            InlineExecutor executor = TaskRunners.immediate;
            invokeResult.addSuccessListener(executor, task);
            invokeResult.addFailureListener(executor, task);
            invokeResult.listeners.add(new ListenerEntry(executor, (CancelListener) task));
            invokeResult.flushListeners();
        }
        else
        {
            // A null task fails the dependent task with a NullPointerException instead of leaving
            // it pending.
            task.onFailure(new NullPointerException("Continuation returned null"));
        }
    }

    /**
     * Delivers a completed task to the completion listener held by the entry.
     */
    private final void enqueueTaskResult()
    {
        ListenerEntry entry = (ListenerEntry) primary;
        // Listeners run while holding the entry's subject lock. A cleared listener skips delivery.
        synchronized (entry.subject)
        {
            Result completed = (Result) secondary;
            CompleteListener listener = (CompleteListener) entry.listener;
            if (listener != null)
            {
                listener.onComplete(completed);
            }
        }
    }

    /**
     * Same locking as enqueueTaskResult, but for a failure listener; the task's error must be
     * non-null and is checked before delivery.
     */
    private final void failWithException()
    {
        synchronized (((ListenerEntry) primary).subject)
        {
            FailureListener completionSource = (FailureListener) ((ListenerEntry) primary).listener;
            if (completionSource != null)
            {
                Exception tempExceptionObject = ((Result) secondary).getError();

                ValueComparator.checkNotNull(tempExceptionObject);
                completionSource.onFailure(tempExceptionObject);
            }
        }
    }

    /**
     * Success counterpart under the same lock: passes the task's value to the success listener
     * when one is set.
     */
    private final void succeedWithResult()
    {
        synchronized (((ListenerEntry) primary).subject)
        {
            SuccessListener completionSource = ((SuccessListener) ((ListenerEntry) primary).listener);
            if (completionSource != null)
            {
                completionSource.onSuccess(((Result) secondary).getValue());
            }
        }
    }

    /**
     * Chains a success continuation stored as the entry's subject: it receives the input task's
     * value and returns a new task, which the entry then listens to on the immediate executor.
     */
    private final void chainTaskAndDeliver()
    {
        ListenerEntry entry = (ListenerEntry) primary;
        Result result;
        try
        {
            ValueContinuation successContinuation = (ValueContinuation) entry.subject;
            result = successContinuation.then(((Result) secondary).getValue());
        }
        catch (ExecutionFailure e)
        {
            if (e.getCause() instanceof Exception)
            {
                entry.onFailure((Exception) e.getCause());
            }
            else
            {
                entry.onFailure(e);
            }
            return;
        }
        catch (CancellationException e)
        {
            // A CancellationException from the continuation cancels the entry instead of failing
            // it.
            entry.onCanceled();
            return;
        }
        catch (Exception e)
        {
            entry.onFailure(e);
            return;
        }
        // A null task fails the dependent one, as in chainContinuation.
        if (result == null)
        {
            entry.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        InlineExecutor executor = TaskRunners.immediate;
        result.addSuccessListener(executor, entry);
        result.addFailureListener(executor, entry);
        result.listeners.add(new ListenerEntry(executor, (CancelListener) entry));
        result.flushListeners();
    }

    /**
     * Runs the Callable and stores its outcome in the pending task. Exceptions are stored as they
     * are, while Errors and other throwables are wrapped in a RuntimeException so setError
     * receives an Exception.
     */
    private final void callAndDeliver()
    {
        Result pending = (Result) secondary;
        try
        {
            pending.setValue(((Callable) primary).call());
        }
        catch (Exception e)
        {
            pending.setError(e);
        }
        catch (Throwable th)
        {
            pending.setError(new RuntimeException(th));
        }
    }

    /**
     * Because T is erased, the cast does nothing at runtime and the original throwable, checked or
     * not, is thrown unchanged; the generic signature lets run() throw checked exceptions without
     * declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T
    {
        throw (T) error;
    }
}
