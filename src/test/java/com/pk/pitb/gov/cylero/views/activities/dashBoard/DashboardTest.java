/*
 * Robolectric tests of the dashboard that seed its database from stubs/server/seed.json before
 * each test. Setup syncs the benefits and banks tables, stores an empty login, clears the static
 * error dialog, launches the dashboard, and waits until the benefits grid has an adapter. The
 * tests then cover the grid and its bottom sheet of child benefits, and the permission flow that
 * ends in the upload screen. They also cover Urdu titles, and logout both with and without an
 * unsent upload. The static row() helper is shared with DrawerTest.
 */
package com.pk.pitb.gov.cylero.views.activities.dashBoard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;

import app.data.dao.BenefitRepository;
import app.data.sync.TablesSyncManager;
import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsManager;
import app.unsend.dao.UnSendInsertTask;
import app.unsend.dao.UnSendRepository;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private ActivityDashboard activity;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void seed() throws Exception {
        // The path is relative to the test's working directory, and the bytes are decoded as UTF-8
        // so non-ASCII titles survive.
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
        // Only the benefits and banks keys of the seed are handed to the sync.
        new TablesSyncManager(ctx).syncTables(new JSONObject().put("benefits", seed.get("benefits")).put("banks", seed.get("banks")));
        TestDatabase.drain();
        PrefsManager.getInstance(ctx).editor.putString("is_login", "{}").commit();
        // The dialog field is static and survives between tests, so it is nulled here; otherwise a
        // dialog from an earlier test could satisfy a later assertion.
        DialogUtils.errorDialog = null;
        activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestServer.await(() -> activity.dashboardBinding.recyclerView.getAdapter() != null);
    }

    @After
    public void close() throws Exception {
        TestDatabase.close();
    }

    /**
     * Measures and lays out the list in a fixed 1000 by 2000 area before each lookup, so the view
     * holder at position i exists; without the layout, findViewHolderForAdapterPosition returns
     * null and the chained itemView throws.
     */
    public static android.view.View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.textTitle)).getText().toString();
    }

    /**
     * Removes the next started intent and checks its target class, so each call consumes exactly
     * one launch.
     */
    private Intent started(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void benefitsGridSheetAndLeafUpload() throws Exception {
        RecyclerView grid = activity.dashboardBinding.recyclerView;
        // The seed yields four top-level benefits.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Medical Care", title(grid, 0));
        assertNotNull(((ImageView) row(grid, 0).findViewById(R.id.itemImage)).getDrawable());
        // The first benefit has children, so tapping it opens a bottom sheet instead of the upload
        // screen.
        row(grid, 0).findViewById(R.id.itemClick).performClick();
        // The sheet appears after the click is handled, so the test waits for the field to be set.
        TestServer.await(() -> activity.bottomSheetDialog != null);
        assertTrue(activity.bottomSheetDialog.isShowing());
        RecyclerView children = activity.bottomSheetDialog.findViewById(R.id.childrecyler);
        assertEquals(2, children.getAdapter().getItemCount());
        assertEquals("Sickness Benefit", title(children, 0));

        // A leaf without permissions asks for them; a denial warns, a grant opens the upload.
        row(children, 0).performClick();
        // Choosing a leaf dismisses the sheet and clears the field.
        assertNull(activity.bottomSheetDialog);
        // Robolectric records a permission request as a started intent carrying this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Request code 10 with -1, which is PERMISSION_DENIED, for each of the three permissions
        // takes the denial path.
        activity.onRequestPermissionsResult(10, activity.permissions, new int[]{-1, -1, -1});
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The permissions must really be granted in the shadow, not just reported in the result
        // array; new int[3] is all zeros, which is PERMISSION_GRANTED.
        shadowOf(ctx).grantPermissions(activity.permissions);
        activity.onRequestPermissionsResult(10, activity.permissions, new int[3]);
        // The upload screen receives the chosen child benefit, id 11, as JSON in docsObject.
        assertTrue(started(ActivityFilesUploading.class).getStringExtra("docsObject").contains("\"id\":11"));

        row(grid, 1).findViewById(R.id.itemClick).performClick();
        // The second top-level item opens the upload screen directly; the trailing comma keeps ids
        // such as 21 from matching "id":2.
        assertTrue(started(ActivityFilesUploading.class).getStringExtra("docsObject").contains("\"id\":2,"));
    }

    @Test
    public void titlesInUrdu() throws Exception {
        // The language is saved before a new dashboard is built, so that instance reads it while
        // creating its views.
        ctx.getSharedPreferences("language_preference", 0).edit().putString("language_key", "ur").commit();
        activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestServer.await(() -> activity.dashboardBinding.recyclerView.getAdapter() != null);
        // The expected title comes from the repository, so the test does not hard-code any Urdu
        // text.
        assertEquals(new BenefitRepository(ctx).getBenefits(0).get(0).getUrdu_title(), title(activity.dashboardBinding.recyclerView, 0));
    }

    private void logout() throws Exception {
        // Lets 250 ms of main-looper time pass so the drawer menu is populated; row 2 is the third
        // of the three menu entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        row(activity.binding.navDrawerContent.menuList, 2).performClick();
    }

    @Test
    public void logoutWithUnsentUploadOnlyWarns() throws Exception {
        // Calling run() directly stores one empty unsent record before logout is attempted.
        new UnSendInsertTask(new UnSendRepository(ctx), new UnSend()).run();
        logout();
        TestServer.await(() -> DialogUtils.errorDialog != null);
        assertTrue(DialogUtils.errorDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The blocked logout leaves both the stored login and the four benefit rows untouched.
        assertEquals("{}", PrefsManager.getInstance(ctx).preferences.getString("is_login", ""));
        assertEquals(4, new BenefitRepository(ctx).getBenefits(0).size());
    }

    @Test
    public void logoutClearsLoginAndTables() throws Exception {
        logout();
        // Logout finishes asynchronously, so the test waits until a launch has been recorded
        // before consuming it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started(ActivityLogin.class);
        assertFalse(PrefsManager.getInstance(ctx).preferences.contains("is_login"));
        // A completed logout removes the login key and empties the benefits table.
        assertEquals(0, new BenefitRepository(ctx).getBenefits(0).size());
    }
}
