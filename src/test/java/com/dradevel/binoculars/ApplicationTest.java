/*
 * Checks the process-wide state the Application sets up when Robolectric creates it. That state is
 * the static instance and reporter, a default uncaught-exception handler that forwards crashes to
 * that reporter, and the ads-info flag that onCreate reads from shared preferences. A second test
 * drives an activity through setup and pause to see the static resumed flag follow its lifecycle.
 */
package com.dradevel.binoculars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdsSettings;
import crash.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startSetsReporterHandlerAndAdsInfoFlag() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.instance);
        assertNotNull(Application.crashlytics);
        // Fresh preferences hold no ads-info entry, so the flag starts false.
        assertFalse(AdsSettings.getInstance().adsInfoShowed);

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        RuntimeException crash = new RuntimeException("boom");
        // The handler is called directly rather than by throwing, so the test thread lives on; the
        // check then looks for the very same exception object in the reporter's recorded list.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertTrue(Application.crashlytics.recorded.contains(crash));

        // The flag is only read in onCreate, so the preference is committed first and onCreate is
        // run again by hand; the file name and key here are the ones onCreate reads back.
        app.getSharedPreferences("Binoculars23", Context.MODE_PRIVATE).edit().putBoolean("isAdsInfoShowed", true).commit();
        app.onCreate();
        assertTrue(AdsSettings.getInstance().adsInfoShowed);
    }

    @Test
    public void resumedFollowsActivityResumeAndPause() {
        // setup() runs create, start and resume, so resumed is already true before pause is
        // driven.
        ActivityController<PrepareActivity> controller = Robolectric.buildActivity(PrepareActivity.class).setup();
        assertTrue(Application.resumed);
        controller.pause();
        assertFalse(Application.resumed);
    }
}
