// Stand-in for the analytics SDK's measurement hub: it holds the components TaskDispatcher kinds 10 to 19 drive, keeps its
// state in memory and in the "com.google.android.gms.measurement.prefs" preferences, and reaches no network.
package app.measurement.service;

import android.content.Context;

import app.platform.PackageChecker;

import java.util.concurrent.atomic.AtomicInteger;

public final class AppMeasurement {
    public final Context context;
    public final String origin;
    public final String originAppId;
    /** Package whose resources hold google_app_id; null means the app's own. */
    public String resourcePackage;
    public final long startTime = System.currentTimeMillis();
    public final WorkerHost scheduler = new WorkerHost();
    public final Logger logger = new Logger();
    public final MeasurementFlags flags = new MeasurementFlags(this);
    public final MeasurementSettings settings = new MeasurementSettings(this);
    public final EventManager eventManager = new EventManager(this);
    public final ConsentStore consentStore = new ConsentStore(this);
    public final EventReporter eventReporter = new EventReporter(this);
    public LocalStore localStore;
    public AppIdentity identity;
    public EventBatcher eventBatcher;
    public ServiceExecutor serviceExecutor;
    /** Set by setCollectionEnabled; null until then. */
    public Boolean enabled;
    public boolean started;
    /** Consent store, event reporter, local store, identity, event batcher, service executor, event manager, settings. */
    public final int expectedComponents = 8;
    public final AtomicInteger initializedComponents = new AtomicInteger();

    public AppMeasurement(Context context, String origin, String originAppId) {
        this.context = context;
        this.origin = origin;
        this.originAppId = originAppId;
        consentStore.initialize();
        eventReporter.initialize();
    }

    public static void requireReady(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireConfigured(MeasurementContext component) {
        MeasurementContext.requireInitialized(component);
    }

    public static void requireStarted(MeasurementContext component) {
        MeasurementContext.requireInitialized(component);
    }

    public void onComponentInitialized() {
        initializedComponents.incrementAndGet();
    }

    public AppIdentity getIdentity() {
        requireReady(identity);
        return identity;
    }

    public LocalStore getDataStore() {
        requireReady(localStore);
        return localStore;
    }

    public ServiceExecutor getServiceExecutor() {
        requireReady(serviceExecutor);
        return serviceExecutor;
    }

    /** 0 enabled, 1 deactivated in the manifest, 3 disabled by the stored choice, 4 disabled in the manifest, 8 no storage consent. */
    public int getCollectionStatus() {
        if (Boolean.TRUE.equals(flags.getMetaBoolean("firebase_analytics_collection_deactivated"))) return 1;
        if (!settings.getPreferences().getBoolean("measurement_enabled", true)) return 3;
        // Here a stored true from setCollectionEnabled does not lift a manifest false, because an
        // absent preference also reads true. In Firebase Analytics, calling
        // setAnalyticsCollectionEnabled(true) re-enables collection that the manifest turned off.
        if (Boolean.FALSE.equals(flags.getMetaBoolean("firebase_analytics_collection_enabled"))) return 4;
        return settings.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE) ? 0 : 8;
    }

    public boolean isEnabled() {
        return getCollectionStatus() == 0;
    }

    /** Uploading needs both network permissions and the measurement receiver and service (or an exemption). */
    public boolean canUpload() {
        return eventManager.hasPermission("android.permission.INTERNET")
                && eventManager.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageChecker.forContext(context).isPrivileged() || flags.hasServiceExemption()
                || (EventManager.isReceiverEnabled(context) && EventManager.isServiceEnabled(context)));
    }
}
