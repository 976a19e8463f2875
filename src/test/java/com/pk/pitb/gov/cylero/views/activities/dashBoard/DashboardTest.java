package com.pk.pitb.gov.cylero.views.activities.dashBoard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus.ActivityApplicationStatus;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.splash.ActivitySplash;
import com.pk.pitb.gov.cylero.views.activities.unSend.ActivityUnSend;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import app.data.dao.BenefitRepository;
import app.data.sync.TablesSyncManager;
import app.testsupport.TestServer;
import app.ui.util.BiometricCallback;
import app.ui.util.DialogUtils;
import app.ui.util.LanguageUtils;
import app.ui.util.PrefsManager;
import app.unsend.dao.UnSendInsertTask;
import app.unsend.dao.UnSendRepository;

import org.json.JSONObject;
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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static final String LOGIN = "{\"cnic\":\"3520212345671\"}";
    private final Application ctx = RuntimeEnvironment.getApplication();
    private ActivityDashboard activity;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void seed() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
        new TablesSyncManager(ctx).syncTables(new JSONObject().put("benefits", seed.get("benefits")).put("banks", seed.get("banks")));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppDatabase.databaseExecutor;
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) Thread.sleep(10);
        PrefsManager.getInstance(ctx).editor.putString("is_login", LOGIN).commit();
        DialogUtils.errorDialog = null;
    }

    @After
    public void close() {
        AppDatabase.getInstance(ctx).close();
        AppDatabase.instance = null;
    }

    private ActivityDashboard start() throws Exception {
        activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestServer.await(() -> activity.binding2.recyclerView.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return activity;
    }

    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.textTitle)).getText().toString();
    }

    /** Clicks the view under root that shows the text. */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick() || true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertStarted(Class<?> cls, String key, String value) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        if (key != null) assertTrue(intent.getStringExtra(key).contains(value));
    }

    /** Runs the frames that move the drawer (Robolectric draws none itself). */
    private void frames() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.binding.drawerLayout.computeScroll();
        }
    }

    private void biometrics(boolean can) {
        ((ShadowBiometricManager) Shadow.extract(ctx.getSystemService(BiometricManager.class))).setCanAuthenticate(can);
    }

    private int toggleIcon() {
        return shadowOf(((ImageView) activity.binding.navDrawerContent.biometricToggle).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void benefitsGridSheetAndLeafUpload() throws Exception {
        RecyclerView grid = start().binding2.recyclerView;
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Medical Care", text(row(grid, 0)));
        assertNotNull(((ImageView) row(grid, 0).findViewById(R.id.itemImage)).getDrawable());
        row(grid, 0).findViewById(R.id.itemClick).performClick();
        TestServer.await(() -> activity.bottomSheetDialog != null);
        assertTrue(activity.bottomSheetDialog.isShowing());
        RecyclerView children = activity.bottomSheetDialog.findViewById(R.id.childrecyler);
        assertEquals(2, children.getAdapter().getItemCount());
        assertEquals("Sickness Benefit", text(row(children, 0)));

        // A leaf without permissions asks for them; a denial warns, a grant opens the upload.
        row(children, 0).performClick();
        assertFalse(activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(10, activity.permissions, denied);
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertNull(next());
        shadowOf(ctx).grantPermissions(activity.permissions);
        activity.onRequestPermissionsResult(10, activity.permissions, new int[3]);
        assertStarted(ActivityFilesUploading.class, "docsObject", "\"id\":11");

        row(grid, 1).findViewById(R.id.itemClick).performClick();
        assertStarted(ActivityFilesUploading.class, "docsObject", "\"eng_title\":\"Maternity Benefit\"");
    }

    @Test
    public void drawerMenuButtonAndMyAccount() throws Exception {
        biometrics(false);
        start();
        assertEquals(View.GONE, activity.binding.navDrawerContent.biometricRow.getVisibility());
        View menuButton = activity.binding.mainContentLayout.titleBar.backButton;
        menuButton.performClick();
        frames();
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        menuButton.performClick();
        frames();
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        RecyclerView menu = activity.binding.navDrawerContent.menuList;
        assertEquals(3, menu.getAdapter().getItemCount());
        row(menu, 0).performClick();
        assertStarted(ActivityApplicationStatus.class, "title", "Application status");
        row(menu, 1).performClick();
        assertStarted(ActivityUnSend.class, "title", "Unsent records");
        assertTrue(click(activity.binding.navDrawerContent.getRoot(), "My account"));
        assertStarted(ActivityWorkerDetail.class, null, null);
    }

    @Test
    public void languageRadios() throws Exception {
        start();
        assertTrue(activity.binding.navDrawerContent.englishRadio.isChecked());
        activity.binding.navDrawerContent.urduRadio.performClick();
        assertTrue(click(DialogUtils.errorDialog.getWindow().getDecorView(), "Cancel"));
        assertFalse(DialogUtils.errorDialog.isShowing());
        assertEquals("en", LanguageUtils.getLanguage(ctx));
        activity.binding.navDrawerContent.urduRadio.performClick();
        assertTrue(click(DialogUtils.errorDialog.getWindow().getDecorView(), "OK"));
        assertEquals("ur", LanguageUtils.getLanguage(ctx));
        assertStarted(ActivitySplash.class, null, null);

        String urdu = new BenefitRepository(ctx).getBenefits(0).get(0).getUrdu_title();
        start();
        assertTrue(activity.binding.navDrawerContent.urduRadio.isChecked());
        assertEquals(urdu, text(row(activity.binding2.recyclerView, 0)));
    }

    @Test
    public void biometricRowSwitchesSavedLogin() throws Exception {
        biometrics(true);
        start();
        View row = activity.binding.navDrawerContent.biometricRow;
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(R.drawable.ic_baseline_toggle_off_24, toggleIcon());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system's answer to the prompt: authenticated.
        new BiometricCallback(activity.viewModel.helper).onAuthenticationSucceeded(null);
        assertEquals(LOGIN, PrefsManager.getInstance(ctx).preferences.getString("BIO_MERTIC_LOGIN", ""));
        assertEquals(R.drawable.ic_baseline_toggle_on_24, toggleIcon());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new BiometricCallback(activity.viewModel.helper).onAuthenticationSucceeded(null);
        assertFalse(PrefsManager.getInstance(ctx).preferences.contains("BIO_MERTIC_LOGIN"));
        assertEquals(R.drawable.ic_baseline_toggle_off_24, toggleIcon());
    }

    private void logout() throws Exception {
        start();
        row(activity.binding.navDrawerContent.menuList, 2).performClick();
    }

    @Test
    public void logoutWithUnsentUploadWarnsOnly() throws Exception {
        UnSend unsent = new UnSend();
        unsent.setBenefitId(11);
        new UnSendInsertTask(new UnSendRepository(ctx), unsent).run();
        logout();
        TestServer.await(() -> DialogUtils.errorDialog != null && DialogUtils.errorDialog.isShowing());
        assertTrue(click(DialogUtils.errorDialog.getWindow().getDecorView(), ctx.getString(R.string.incompleteuploaderror)));
        assertNull(next());
        assertEquals(LOGIN, PrefsManager.getInstance(ctx).preferences.getString("is_login", ""));
        assertEquals(4, new BenefitRepository(ctx).getBenefits(0).size());
    }

    @Test
    public void logoutClearsLoginAndTables() throws Exception {
        logout();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(ActivityLogin.class, null, null);
        assertFalse(PrefsManager.getInstance(ctx).preferences.contains("is_login"));
        assertEquals(0, new BenefitRepository(ctx).getBenefits(0).size());
    }
}
