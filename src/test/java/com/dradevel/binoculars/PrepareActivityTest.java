/*
 * Drives PrepareActivity under Robolectric through its startup screens, ad, consent, permission
 * and billing flows, moving the paused main looper forward by hand so posted delays such as the
 * splash timer run. Each test builds a fresh activity with start(). State that outlives an
 * activity is either reset before each test or set on purpose in the test: the promo flag on
 * Application, the local broadcast manager singleton and shared preferences. top() reads whichever
 * fragment fills the container, which is how screen changes are asserted. The last tests build
 * dispatch runnables with numeric kinds themselves to reach timeout and error branches directly.
 */
package com.dradevel.binoculars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import G2.S_2;
import app.ads.AdsSettings;
import app.camera.CameraFragment;
import app.core.BillingManager;
import app.permission.PermissionFragment;
import app.prepare.PrepareDialogFragment;
import app.runner.DispatchRunnable;
import app.splash.SplashScreen;
import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BillingRequest;
import callbacks.TaskCallback;
import com.dradevel.binoculars.gallery.GalleryActivity;
import consent.AvailableForm;
import consent.ConsentInfo;
import consent.FormError;
import consent.FormLoader;
import consent.FormManager;
import consent.CachedProvider;
import launch.ConsentContinuation;
import purchases.ResultDispatcher;
import tasks.TwoArgs;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {

    /**
     * Holds the latest activity's controller so tests can pause or destroy it; each start() call
     * overwrites it.
     */
    private ActivityController<PrepareActivity> controller;

    @Before
    public void resetProcessState() throws Exception {
        // The promo dialog is shown at most once per process, so a true left by an earlier test
        // would hide it here.
        Application.promoDialogShown = false;
        // The local broadcast manager is a process singleton: drop receivers of earlier tests' activities.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the field null, the next getInstance call builds a new manager with no receivers.
        instance.set(null, null);
    }

    private PrepareActivity start() {
        controller = Robolectric.buildActivity(PrepareActivity.class).setup();
        return controller.get();
    }

    private static void idle(long millis) {
        // The paused looper runs posted work only as its clock is advanced; idleFor moves time
        // forward and runs everything due up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment top(PrepareActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void sendShowAd(PrepareActivity activity) {
        // Local broadcasts are delivered through the main looper, so the short idle is what lets
        // the activity's receiver run.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("showAd"));
        idle(100);
    }

    @Test
    public void splashThenFirstPageOnFirstRunThenCameraOnceSeen() throws Exception {
        PrepareActivity activity = start();
        // The orientation is read from the activity's entry in the package manager, so it checks
        // the manifest setting rather than the running window.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        // At 100 ms the splash is still on top; by 2200 ms its timer has passed, and with the
        // first page not yet marked shown the first-page fragment replaces it.
        idle(100);
        assertTrue(top(activity) instanceof SplashScreen);
        idle(2100);
        assertTrue(top(activity) instanceof PrepareDialogFragment);
        assertFalse(activity.getConfigSettings().isFirstPageShown());

        // The mark is seen by the next activity built, which therefore goes from the splash
        // straight to the camera.
        activity.getConfigSettings().setFirstPageShown();
        PrepareActivity later = start();
        idle(2200);
        assertTrue(top(later) instanceof CameraFragment);
        // Back on the camera screen is consumed: the same fragment stays on top and the activity
        // does not finish.
        later.onBackPressed();
        idle(100);
        assertTrue(top(later) instanceof CameraFragment);
        assertFalse(later.isFinishing());
    }

    @Test
    public void firstPageShowsAdsInfoOnceAndContinueOpensCamera() {
        PrepareActivity activity = start();
        idle(2200);
        // The ads-info dialog comes up over the first page; closing it stores the flag in
        // AdsSettings and in preferences.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.close_dialog_btn).performClick();
        assertFalse(info.isShowing());
        assertTrue(AdsSettings.getInstance().adsInfoShowed);
        assertTrue(activity.getSharedPreferences("Binoculars23", 0).getBoolean("isAdsInfoShowed", false));
        int shown = ShadowDialog.getShownDialogs().size();
        // With the flag set, showDialog adds no dialog, so the shown count stays the same.
        activity.firstPageFragment.showDialog();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // The left icon acts as continue: it opens the camera and marks the first page shown.
        activity.firstPageFragment.binding.leftIcon.performClick();
        idle(500);
        assertTrue(top(activity) instanceof CameraFragment);
        assertTrue(activity.getConfigSettings().isFirstPageShown());

        // Back from the back stack, the first page's new view still answers its continue button.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(top(activity) instanceof PrepareDialogFragment);
        activity.firstPageFragment.binding.leftIcon.performClick();
        idle(500);
        assertTrue(top(activity) instanceof CameraFragment);
    }

    @Test
    public void adsFreeButtonPurchaseIsAnsweredUnpaidAndToastsWithoutProduct() {
        PrepareActivity activity = start();
        idle(2200);
        assertNotNull(activity.consentHelper);
        // While consentHelper is present the ads-free purchase comes back unpaid: ad-free stays
        // false and no toast appears.
        activity.firstPageFragment.binding.rightIcon.performClick();
        idle(300);
        assertFalse(activity.getConfigSettings().isAdFree());
        assertNull(ShadowToast.getLatestToast());

        // With consentHelper null the same button only shows a try-again toast.
        activity.consentHelper = null;
        activity.firstPageFragment.binding.rightIcon.performClick();
        idle(300);
        assertEquals("Pleas try again later", ShadowToast.getTextOfLatestToast());

        // An ok outcome for the product id, dispatched directly, turns ad-free on, and that alone
        // makes shouldShowAd false.
        ResultDispatcher.dispatch(BillingOutcomes.ok, Collections.singletonList(BillingManager.PRODUCT_ID));
        assertTrue(activity.getConfigSettings().isAdFree());
        assertFalse(activity.shouldShowAd());
    }

    @Test
    public void permissionDenialShowsPermissionsScreenWhoseButtonOpensAppSettings() {
        // The first activity serves only to mark the first page seen; the second one, built after
        // it, opens on the camera.
        start();
        idle(2200);
        controller.get().getConfigSettings().setFirstPageShown();
        PrepareActivity activity = start();
        idle(2200);
        ((CameraFragment) top(activity)).binding.icon1.performClick();
        idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        assertArrayEquals(permissions, request.requestedPermissions);
        // In the results 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; one denial, here
        // record audio, is enough to bring up the permissions screen.
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[]{0, -1, 0, 0});
        idle(100);
        PermissionFragment screen = (PermissionFragment) top(activity);

        screen.binding.actionButton.performClick();
        idle(100);
        // The action button opens this app's details page in system settings, addressed by a
        // package uri.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.dradevel.binoculars", settings.getData().toString());

        // Launching again and granting all four replaces the permissions screen with the camera.
        activity.permissionLauncher.launch(permissions);
        request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[]{0, 0, 0, 0});
        idle(100);
        assertTrue(top(activity) instanceof CameraFragment);
    }

    @Test
    public void showAdBroadcastShowsHeldAdThenOpensPendingOrOpensItAtOnce() {
        PrepareActivity activity = start();
        S_2 consent = (S_2) G2.b_2.c(activity).C.a_4();
        // Both of these checks must hold before the splash passes for the ad assertions below.
        assertTrue(consent.d);
        assertTrue(consent.a());
        idle(2200);
        InterstitialAd ad = activity.interstitialAd;
        assertNotNull(ad);
        assertTrue(activity.shouldShowAd());

        // The pending name says which screen follows the ad; the broadcast shows the held ad,
        // stamps lastAdTime, opens that screen, clears the name and loads a new ad.
        activity.pendingFragmentName = CameraFragment.class.getSimpleName();
        sendShowAd(activity);
        assertTrue(ad.shown);
        assertTrue(activity.lastAdTime > 0);
        assertTrue(top(activity) instanceof CameraFragment);
        assertNull(activity.pendingFragmentName);
        InterstitialAd next = activity.interstitialAd;
        assertNotSame(ad, next);

        // 30 s have not passed: no ad, the gallery opens at once.
        activity.pendingFragmentName = GalleryActivity.class.getSimpleName();
        sendShowAd(activity);
        assertFalse(next.shown);
        // The gallery is an activity, so it is checked through the started intent rather than the
        // fragment container.
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A destroyed activity no longer receives the broadcast.
        controller.destroy();
        // sendBroadcast returns false when no receiver matched, which shows destroy unregistered
        // it.
        assertFalse(LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("showAd")));
    }

    @Test
    public void promoDialogOnceWhenPromotedAppMissing() {
        PrepareActivity activity = start();
        idle(2200);
        // With lastAdTime set to now no ad is shown; with the promoted package not installed, the
        // broadcast brings up the promo dialog instead.
        activity.lastAdTime = System.currentTimeMillis();
        sendShowAd(activity);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        // The install button dismisses the dialog and opens the store's details page for the
        // promoted package through a market uri.
        promo.findViewById(R.id.promo_install_btn).performClick();
        assertFalse(promo.isShowing());
        assertEquals("market://details?id=com.example.waypointgpsofflinecamera",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // A second broadcast adds no dialog, since promoDialogShown is already set.
        sendShowAd(activity);
        assertSame(promo, ShadowDialog.getLatestDialog());

        // With the flag cleared but the package now installed, showPromoDialog returns without
        // showing anything and leaves the flag false.
        Application.promoDialogShown = false;
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.waypointgpsofflinecamera";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        activity.showPromoDialog();
        assertFalse(Application.promoDialogShown);
    }

    @Test
    public void adFreeSkipsLoadingAndShowingAds() {
        // The preference is committed before the activity is built, so startup already reads
        // ad-free.
        RuntimeEnvironment.getApplication().getSharedPreferences("Binoculars23", 0).edit().putBoolean("ads_free_key", true).commit();
        PrepareActivity activity = start();
        idle(2200);
        // Even an explicit load call leaves no ad and no dialog helper.
        activity.loadInterstitialAd();
        idle(100);
        assertNull(activity.interstitialAd);
        assertNull(activity.dialogHelper);
        assertFalse(activity.shouldShowAd());
    }

    // Consent form timeout (kind 4), consent form flow (kind 5), billing errors (kinds 22, 23)
    @Test
    public void consentFormFlowEndsWithoutFormOrOnTimeout() {
        PrepareActivity activity = start();
        List<FormError> ends = new ArrayList<>();
        ConsentInfo listener = new ConsentInfo() {
            @Override
            public void onFormDismissed(FormError error) {
                ends.add(error);
            }
        };
        S_2 consent = (S_2) G2.b_2.c(activity).C.a_4();
        // Kind 5 with no form required ends the flow at once with a null error.
        new DispatchRunnable(5, new TwoArgs(activity, listener)).run();
        assertEquals(1, ends.size());
        assertNull(ends.get(0));

        // With consent required but no form at hand, the flow ends with error code 3.
        consent.status = ConsentInfo.REQUIRED;
        new DispatchRunnable(5, new TwoArgs(activity, listener)).run();
        assertEquals(3, ends.get(1).getErrorCode());

        FormManager forms = (FormManager) ((CachedProvider) G2.b_2.c(activity).formManagerProvider).get();
        // With an active form set, the flow starts loading; moving past FormLoader.TIMEOUT_MILLIS
        // ends it with the timeout message and code 4.
        forms.activeForm.set(new AvailableForm());
        new DispatchRunnable(5, new TwoArgs(activity, listener)).run();
        idle(FormLoader.TIMEOUT_MILLIS + 100);
        assertEquals("Web view timed out.", ends.get(2).getMessage());
        assertEquals(4, ends.get(2).getErrorCode());
        // Both are put back so the loader step below runs against the first state again.
        forms.activeForm.set(null);
        consent.status = ConsentInfo.NOT_REQUIRED;

        // The loader gets its callback from load and is then timed out twice, yet the count only
        // goes from 3 to 4, so only one end is delivered.
        FormLoader loader = new FormLoader(new AvailableForm());
        loader.load(null, new TaskCallback(5, new ConsentContinuation(listener, activity)));
        new DispatchRunnable(4, loader).run();
        new DispatchRunnable(4, loader).run();
        assertEquals(4, ends.size());
    }

    @Test
    public void billingTimeoutsResetConnectionAndReportError() {
        PrepareActivity activity = start();
        List<BillingOutcome> outcomes = new ArrayList<>();
        // The connection's listener records each outcome; CONNECTED is set by hand so the timeout
        // has a connection to drop.
        BillingConnection connection = new BillingConnection(activity, (outcome, products) -> outcomes.add(outcome));
        connection.setState(BillingConnection.CONNECTED);
        // Kind 22 on a request drops the connection to DISCONNECTED; kind 23 on the connection
        // adds the second errorResult, two outcomes in all.
        new DispatchRunnable(22, new BillingRequest(connection, outcomes::add)).run();
        assertEquals(BillingConnection.DISCONNECTED, connection.state);
        new DispatchRunnable(23, connection).run();
        assertEquals(2, outcomes.size());
        assertSame(BillingOutcomes.errorResult, outcomes.get(0));
        assertSame(BillingOutcomes.errorResult, outcomes.get(1));
    }
}
