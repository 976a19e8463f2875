/*
 * Checks the password change screen. save types the two password fields and clicks save, and each
 * test reads either the screen closing after the TestServer reply or the alert a local rule
 * raises. The local checks run in a fixed order: empty, then mismatch, then length.
 */
package com.pk.pitb.gov.cylero.views.activities.updateForgetPassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pk.pitb.gov.cylero.benefits.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.PasswordChangeBinding;
import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityUpdateForgetPassword activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void start() {
        // Clearing the static network helper and dialogs keeps a previous test's instances from
        // being reused here.
        NetworkUtils.instance = null;
        DialogUtils.progressDialog = null;
        DialogUtils.errorDialog = null;
        activity = Robolectric.buildActivity(ActivityUpdateForgetPassword.class).setup().get();
    }

    private void save(String password, String again) {
        activity.binding.passwordInput.setText(password);
        activity.binding.confirmPasswordInput.setText(again);
        ((PasswordChangeBinding) activity.binding).saveButton.performClick();
    }

    private void assertAlert(int message) {
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertTrue(TestServer.withText(DialogUtils.errorDialog.getWindow().getDecorView(), app.getString(message)) != null);
    }

    @Test
    public void acceptedPasswordHidesLoadingAndCloses() throws Exception {
        save("newsecret1", "newsecret1");
        TestServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The progress dialog must be dismissed and its static reference cleared once the reply
        // arrives.
        assertNull(DialogUtils.progressDialog);
        assertTrue(ShadowToast.showedToast("Password accepted."));
        // No line logged under the Retrofit tag may contain the new password.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Retrofit"))
            assertFalse(item.msg.contains("newsecret1"));
    }

    @Test
    public void emptyMismatchAndShortShowTheirAlerts() {
        // Each call is meant to trip a later rule than the one before. An empty field wins over
        // all else. newsecret1 and newsecret2 differ but are long enough. short has 5 characters
        // and matches, yet it is refused as too short while the 10-character newsecret1 passes.
        save("", "newsecret1");
        assertAlert(R.string.fieldError);
        save("newsecret1", "newsecret2");
        assertAlert(R.string.passwordnotmatch);
        save("short", "short");
        assertAlert(R.string.passwordError);
    }
}
