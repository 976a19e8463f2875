/*
 * Drives the sign-up screen under Robolectric against the shared TestServer. Each test builds a
 * new ActivitySignUp, fills its four fields through submit and clicks register. The outcome is
 * then read from the static DialogUtils.errorDialog or from whether the activity is finishing. One
 * test goes on to log in with the registered CNIC on ActivityLogin, so registration and login must
 * reach the same server, which TestServer.start brings up once for the class.
 */
package com.pk.pitb.gov.cylero.views.activities.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.InputType;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ActivityLoginBinding;
import app.databinding.RegisterFormBinding;
import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.NetworkUtils;
import app.ui.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivitySignUp activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void start() {
        // These static singletons and dialogs outlive earlier tests in the same JVM. Clearing them
        // makes this test's activity create them again, and lets assertAlert see only a dialog
        // shown in this test.
        PrefsManager.instance = null;
        NetworkUtils.instance = null;
        DialogUtils.progressDialog = null;
        DialogUtils.errorDialog = null;
        activity = Robolectric.buildActivity(ActivitySignUp.class).setup().get();
    }

    /**
     * Sets all four fields before a single click, so each call replaces every value. The cast
     * reaches registerButton through RegisterFormBinding.
     */
    private void submit(String cnic, String phone, String password, String confirm) {
        activity.binding.cnicInput.setText(cnic);
        activity.binding.phoneInput.setText(phone);
        activity.binding.passwordInput.setText(password);
        activity.binding.confirmPasswordInput.setText(confirm);
        ((RegisterFormBinding) activity.binding).registerButton.performClick();
    }

    /**
     * Passes only if the error dialog is showing and some view inside it carries the message
     * resource's text. That text also serves as the failure message.
     */
    private void assertAlert(int message) {
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertTrue(app.getString(message), TestServer.withText(DialogUtils.errorDialog.getWindow().getDecorView(), app.getString(message)) != null);
    }

    @Test
    public void validFormRegistersAndThatCnicLogsIn() throws Exception {
        // currentTimeMillis has 13 digits for present-day clocks, and replacing the first with 9
        // keeps 13 digits. This gives a CNIC that is new on each run, e.g. 1712345678901 becomes
        // 9712345678901.
        String cnic = "9" + String.valueOf(System.currentTimeMillis()).substring(1);
        submit(cnic, "03001234567", "secret123", "secret123");
        // After 13 digits are typed the field holds 15 characters, so the input adds two
        // characters of its own.
        assertEquals(15, activity.binding.cnicInput.getText().length());
        TestServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.loginBinding.cnicInput.setText(cnic);
        ((ActivityLoginBinding) login.loginBinding).submitButton.performClick();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The newly registered account is expected to land on the worker detail screen.
        assertEquals(ActivityWorkerDetail.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eyeIconsToggleTheirFields() {
        // Each toggle changes only its own field. The first click shows plain text, and a second
        // click on the same toggle restores the password variation.
        activity.binding.passwordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, activity.binding.passwordInput.getInputType());
        activity.binding.confirmPasswordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, activity.binding.confirmPasswordInput.getInputType());
        activity.binding.passwordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, activity.binding.passwordInput.getInputType());
    }

    @Test
    public void eachRuleShowsItsAlertInOrder() {
        // Each submit differs from the next only in the field whose rule should fire, with every
        // later field still invalid, so each alert proves its rule runs before the later ones. For
        // example, the second call has a 5-digit CNIC, a short phone and mismatched passwords, yet
        // only the CNIC alert must show.
        submit("3520212345671", "", "secret123", "secret123");
        assertAlert(R.string.fieldError);
        submit("12345", "0300", "short", "other");
        assertAlert(R.string.cnicvalidationError);
        submit("3520212345671", "0300", "short", "other");
        assertAlert(R.string.phonevalidationError);
        submit("3520212345671", "03001234567", "short", "other");
        assertAlert(R.string.passwordnotmatch);
        submit("3520212345671", "03001234567", "short", "short");
        assertAlert(R.string.passwordError);
    }
}
