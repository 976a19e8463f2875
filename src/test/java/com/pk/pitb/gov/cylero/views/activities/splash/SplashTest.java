/*
 * Checks where the splash screen routes, depending on what SharedPreferences already hold. With no
 * consent, a consent dialog shows; a stored login opens the dashboard or worker details; a
 * different stored app version holds the screen behind an update dialog. Each test writes its
 * preferences first, then start builds the activity and advances the main looper's clock so
 * delayed work runs. tap answers the newest dialog by its button text.
 */
package com.pk.pitb.gov.cylero.views.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsHolder;
import app.ui.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void reset() {
        // The cached preference holders would otherwise keep the previous test's values and
        // application.
        PrefsManager.instance = null;
        PrefsHolder.preferences = null;
        DialogUtils.errorDialog = null;
    }

    private ActivitySplash start() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Thirty steps of 100 ms move the scheduled clock 3 seconds ahead, so handlers posted with
        // a delay up to that long get to run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return splash;
    }

    private static void tap(String text) {
        TestServer.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        // Runs what the click posted to the main thread before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeLogin(String user) {
        // Committed so the values are in place before the activity reads them. The disclaimer flag
        // of 1 makes the splash skip the consent dialog.
        app.getSharedPreferences("cylero_preferences", Context.MODE_PRIVATE).edit()
                .putString("IS_DISCLAIMER_VISIT", "1").putString("is_login", user).commit();
    }

    @Test
    public void firstRunShowsConsentAndAcceptingOpensLogin() {
        ActivitySplash splash = start();
        // Nothing may start before the consent is answered.
        assertNull(shadowOf(app).getNextStartedActivity());
        tap("OK");
        assertEquals("1", PrefsManager.getInstance(app).preferences.getString("IS_DISCLAIMER_VISIT", ""));
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningConsentFinishes() {
        ActivitySplash splash = start();
        tap("Cancel");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void storedLoginOpensDashboardOrWorkerDetails() {
        // A login with a bank_id routes to the dashboard and passes that id as the data extra.
        storeLogin("{\"bank_id\":1,\"branch_code\":\"0042\",\"bank_account_no\":\"123\",\"mobile_no\":\"03001234567\",\"mobile_network\":\"Jazz\",\"bank_name\":\"Bank\"}");
        start();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("data"));

        // getNextStartedActivity removes the intent it returns, so after the second start the
        // check sees only the second splash's route. Here a null bank_id routes to worker details.
        storeLogin("{\"bank_id\":null,\"mobile_no\":\"03001234567\"}");
        start();
        assertEquals(ActivityWorkerDetail.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherStoredAppVersionShowsUpdatePromptAndStays() {
        // A differing version is stored under Sample, and storeLogin also sets consent and a
        // login. That leaves the version check as the only thing that can hold the screen.
        app.getSharedPreferences("Sample", Context.MODE_PRIVATE).edit().putString("app_version", "1.0.8").commit();
        storeLogin("{}");
        ActivitySplash splash = start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof i.a.a.b);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }
}
