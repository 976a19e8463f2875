/*
 * Robolectric tests of the login screen against the TestServer. Before each test the static
 * preferences, network and dialog singletons are cleared, so each test builds fresh ones. login()
 * types a CNIC and taps submit, and awaitNext() waits for the next launch recorded on the
 * application. The tests cover a successful login with its table sync, the validation, refusal and
 * no-network alerts, the password eye and forgot link, a language round trip through the splash
 * screen, and biometric login.
 */
package com.pk.pitb.gov.cylero.views.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.splash.ActivitySplash;
import com.pk.pitb.gov.cylero.views.activities.updateForgetPassword.ActivityUpdateForgetPassword;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.ActivityLoginBinding;
import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.NetworkUtils;
import app.ui.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void reset() {
        // These singletons are static and would otherwise carry preferences, network state and
        // dialogs from one test into the next.
        PrefsManager.instance = null;
        NetworkUtils.instance = null;
        DialogUtils.progressDialog = null;
        DialogUtils.errorDialog = null;
    }

    @After
    public void closeDatabase() throws Exception {
        TestDatabase.close();
    }

    /**
     * The expected text is also the assertion message, so a failure names the missing text.
     */
    private static void assertAlert(String text) {
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertNotNull(text, TestServer.withText(DialogUtils.errorDialog.getWindow().getDecorView(), text));
    }

    /**
     * The binding is cast to reach the submit button, and the click happens before the method
     * returns.
     */
    private ActivityLogin login(String typed) {
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        activity.loginBinding.cnicInput.setText(typed);
        ((ActivityLoginBinding) activity.loginBinding).submitButton.performClick();
        return activity;
    }

    /**
     * Peeking leaves the intent in place while waiting; it is then removed so the next call sees
     * only later launches.
     */
    private Intent awaitNext() throws InterruptedException {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * One query with two subselects returns "banks,benefits", for example "4,8", and returns an
     * empty string if no row comes back; the try-with-resources closes the cursor.
     */
    private String counts() {
        try (Cursor c = AppDatabase.getInstance(app).query("SELECT (SELECT COUNT(*) FROM bank), (SELECT COUNT(*) FROM benefits)", null)) {
            return c.moveToFirst() ? c.getInt(0) + "," + c.getInt(1) : "";
        }
    }

    @Test
    public void validCnicLogsInAndOpensDashboard() throws Exception {
        ActivityLogin activity = login("3520212345671");
        // Thirteen digits are shown grouped 5-7-1 with dashes.
        assertEquals("35202-1234567-1", activity.loginBinding.cnicInput.getText().toString());
        Intent next = awaitNext();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("data"));
        assertTrue(activity.isFinishing());
        assertTrue(PrefsManager.getInstance(app).preferences.getString("is_login", "").contains("3520212345671"));
        // The stored database version is read back as the string "4".
        assertEquals("4", PrefsManager.getInstance(app).preferences.getString("DB_VERSION", ""));
        // The table sync finishes after the dashboard launch, so the test waits until 4 banks and
        // 8 benefits are present.
        TestServer.await(() -> counts().equals("4,8"));
        assertEquals("4,8", counts());
    }

    @Test
    public void invalidCnicNoNetworkAndRefusalShowAlerts() throws Exception {
        // Five digits fail validation locally and produce only the validation alert.
        login("12345");
        assertAlert(app.getString(R.string.cnicvalidationError));

        login("1111122222333");
        // A well-formed CNIC that the server does not know is refused; the wait lets the request
        // finish before the alert is checked.
        TestServer.await(() -> DialogUtils.progressDialog == null);
        assertAlert("No worker is registered with this CNIC.");

        // With no active network the same valid CNIC stops at the network alert.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("3520212345671");
        assertAlert(app.getString(R.string.networknotavailable));
    }

    @Test
    public void eyeIconForgotLinkAndLanguageSwitch() {
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        activity.loginBinding.passwordToggle.performClick();
        // 1 is TYPE_CLASS_TEXT, so the password is visible; 129 is TYPE_CLASS_TEXT with
        // TYPE_TEXT_VARIATION_PASSWORD (1 + 128), so it is hidden again.
        assertEquals(1, activity.loginBinding.passwordInput.getInputType());
        activity.loginBinding.passwordToggle.performClick();
        assertEquals(129, activity.loginBinding.passwordInput.getInputType());

        ((ActivityLoginBinding) activity.loginBinding).forgotPassword.performClick();
        assertEquals(ActivityUpdateForgetPassword.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertTrue(activity.loginBinding.radioEnglish.isChecked());
        // Switching language first asks for confirmation; only OK saves "ur" and restarts through
        // the splash screen.
        activity.loginBinding.radioUrdu.performClick();
        assertAlert(app.getString(R.string.changelang));
        TestServer.withText(DialogUtils.errorDialog.getWindow().getDecorView(), "OK").performClick();
        assertEquals("ur", app.getSharedPreferences("language_preference", Context.MODE_PRIVATE).getString("language_key", ""));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), next.getComponent().getClassName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, next).setup().get();
        // The splash built from that intent shows its loading text in Urdu.
        assertEquals("لوڈ ہو رہا ہے…", ((TextView) splash.findViewById(R.id.textView2)).getText().toString());

        // And back: the restarted screens are English again.
        activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        activity.loginBinding.radioEnglish.performClick();
        // The app language is Urdu at this point, so the confirm button is found by its Urdu
        // label.
        TestServer.withText(DialogUtils.errorDialog.getWindow().getDecorView(), "ٹھیک ہے").performClick();
        assertEquals("en", app.getSharedPreferences("language_preference", Context.MODE_PRIVATE).getString("language_key", ""));
        splash = Robolectric.buildActivity(ActivitySplash.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Loading…", ((TextView) splash.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void biometricLoginUsesSavedCnicOrAsksToEnable() throws Exception {
        // The shadow controls what the device reports for biometric support.
        ShadowBiometricManager device = Shadow.extract(app.getSystemService(BiometricManager.class));
        device.setCanAuthenticate(false);
        ActivityLogin plain = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Without biometric support the biometric entry is hidden.
        assertEquals(View.GONE, plain.loginBinding.layoutBiometric.getVisibility());

        device.setCanAuthenticate(true);
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        assertEquals(View.VISIBLE, activity.loginBinding.layoutBiometric.getVisibility());
        activity.loginBinding.layoutBiometric.performClick();
        // With support but no saved biometric login, tapping asks the user to enable it first.
        assertAlert(app.getString(R.string.loginbiometric));

        // The saved biometric login supplies the CNIC that the prompt will sign in with.
        PrefsManager.getInstance(app).editor.putString("BIO_MERTIC_LOGIN", "{\"cnic_no\":\"3520212345671\"}").commit();
        activity.loginBinding.layoutBiometric.performClick();
        // Running queued main-thread work shows the prompt before it is answered successfully.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(ActivityDashboard.class.getName(), awaitNext().getComponent().getClassName());
        assertTrue(PrefsManager.getInstance(app).preferences.getString("is_login", "").contains("3520212345671"));
    }
}
