/*
 * Robolectric tests of the navigation drawer on the dashboard. start() sets whether the device
 * supports biometrics, stores a small login JSON, launches the dashboard and lets 250 ms of
 * main-looper time pass so the drawer content is built. click() finds a view by its text, and
 * tapMenu() steps the drawer animation frame by frame. The tests cover opening and closing the
 * drawer, its menu entries and the account link, the language radios with cancel and confirm, and
 * the biometric toggle that saves and removes the biometric login.
 */
package com.pk.pitb.gov.cylero.views.activities.main;

import static com.pk.pitb.gov.cylero.views.activities.dashBoard.DashboardTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus.ActivityApplicationStatus;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.splash.ActivitySplash;
import com.pk.pitb.gov.cylero.views.activities.unSend.ActivityUnSend;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.BiometricCallback;
import app.ui.util.DialogUtils;
import app.ui.util.LanguageUtils;
import app.ui.util.PrefsManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private ActivityDashboard activity;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void reset() throws Exception {
        // The database is closed before each test rather than after it, so every test starts with
        // a fresh instance.
        TestDatabase.close();
    }

    private ActivityDashboard start(boolean biometrics) {
        ((ShadowBiometricManager) Shadow.extract(ctx.getSystemService(BiometricManager.class))).setCanAuthenticate(biometrics);
        // The biometric toggle copies this exact string, which biometricRowSwitchesSavedLogin
        // checks.
        PrefsManager.getInstance(ctx).editor.putString("is_login", "{\"cnic\":\"1\"}").commit();
        activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return activity;
    }

    /** Clicks the view under root that shows the text. */
    private static boolean click(View root, String text) {
        // Searches depth first and stops at the first TextView whose text matches exactly; the "||
        // true" reports the view as found even when performClick returns false.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick() || true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private void assertStarted(Class<?> cls, String title) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** Menu button tap, then the frames that move the drawer (Robolectric draws none itself). */
    private boolean tapMenu() {
        activity.binding.mainContentLayout.titleBar.backButton.performClick();
        // Sixty 16 ms steps give about 960 ms of simulated time, and computeScroll moves the
        // drawer's scroller once per step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.binding.drawerLayout.computeScroll();
        }
        return activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void menuButtonMenuEntriesAndMyAccount() {
        start(false);
        assertEquals(View.GONE, activity.binding.navDrawerContent.biometricRow.getVisibility());
        // The first tap opens the drawer and the second closes it.
        assertTrue(tapMenu());
        assertFalse(tapMenu());
        assertEquals(3, activity.binding.navDrawerContent.menuList.getAdapter().getItemCount());
        row(activity.binding.navDrawerContent.menuList, 0).performClick();
        assertStarted(ActivityApplicationStatus.class, "Application status");
        row(activity.binding.navDrawerContent.menuList, 1).performClick();
        assertStarted(ActivityUnSend.class, "Unsent records");
        assertTrue(click(activity.binding.navDrawerContent.getRoot(), "My account"));
        // The account screen is started without a title extra.
        assertStarted(ActivityWorkerDetail.class, null);
    }

    @Test
    public void languageRadios() {
        start(false);
        assertTrue(activity.binding.navDrawerContent.englishRadio.isChecked());
        activity.binding.navDrawerContent.urduRadio.performClick();
        // Cancel closes the dialog and keeps English.
        assertTrue(click(DialogUtils.errorDialog.getWindow().getDecorView(), "Cancel"));
        assertFalse(DialogUtils.errorDialog.isShowing());
        assertEquals("en", LanguageUtils.getLanguage(ctx));
        activity.binding.navDrawerContent.urduRadio.performClick();
        assertTrue(click(DialogUtils.errorDialog.getWindow().getDecorView(), "OK"));
        assertEquals("ur", LanguageUtils.getLanguage(ctx));
        // Confirming the change restarts through the splash screen, which gets no title extra.
        assertStarted(ActivitySplash.class, null);
        // A newly started dashboard reads the saved language and checks the Urdu radio.
        assertTrue(start(false).binding.navDrawerContent.urduRadio.isChecked());
    }

    private int toggledTo() {
        // Each pass taps the row, lets the prompt appear, reports a successful authentication to
        // the callback, and returns the toggle icon's resource id.
        activity.binding.navDrawerContent.biometricRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system's answer to the prompt: authenticated.
        new BiometricCallback(activity.viewModel.helper).onAuthenticationSucceeded(null);
        return shadowOf(activity.binding.navDrawerContent.biometricToggle.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void biometricRowSwitchesSavedLogin() {
        start(true);
        assertEquals(View.VISIBLE, activity.binding.navDrawerContent.biometricRow.getVisibility());
        assertEquals(R.drawable.ic_baseline_toggle_on_24, toggledTo());
        // Turning the toggle on copies the stored login JSON to BIO_MERTIC_LOGIN; the second pass
        // turns it off and removes the key.
        assertEquals("{\"cnic\":\"1\"}", PrefsManager.getInstance(ctx).preferences.getString("BIO_MERTIC_LOGIN", ""));
        assertEquals(R.drawable.ic_baseline_toggle_off_24, toggledTo());
        assertFalse(PrefsManager.getInstance(ctx).preferences.contains("BIO_MERTIC_LOGIN"));
    }
}
