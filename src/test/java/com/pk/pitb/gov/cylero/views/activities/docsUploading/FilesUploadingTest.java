/*
 * Robolectric tests of the document upload screen, each working with a worker newly registered on
 * the TestServer. The worker's user JSON is stored as the login, and open() launches the screen
 * with one of that worker's benefits as docsObject. pick() drives the picker dialog and returns
 * fake files through the activity-result path. applications() asks the server's status API
 * directly for the worker's applications. The tests check that a complete claim is submitted and
 * listed, that a failed send leaves a single unsent record, and that validation alerts stop any
 * request.
 */
package com.pk.pitb.gov.cylero.views.activities.docsUploading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;

import app.callback.ServerCallback;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsManager;
import app.unsend.dao.UnSendRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilesUploadingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the server's reply for the new worker; it has a "user" object and a "benefits" array.
     */
    private JsonObject login;
    private ActivityFilesUploading activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshWorker() throws Exception {
        DialogUtils.errorDialog = null; // static, left showing by the last test's screen
        // Each test gets its own worker, so application lists and unsent rows from other tests
        // cannot leak in.
        login = TestServer.newWorker(app);
        PrefsManager.getInstance(app).editor.putString("is_login", login.get("user").toString()).commit();
    }

    @After
    public void closeDatabase() throws Exception {
        TestDatabase.close();
    }

    /**
     * Searching the worker's benefits by id lets the last match win; an id that is not present
     * leaves benefit null and fails at toString().
     */
    private void open(int benefitId) throws Exception {
        JsonElement benefit = null;
        for (JsonElement b : login.getAsJsonArray("benefits")) if (b.getAsJsonObject().get("id").getAsInt() == benefitId) benefit = b;
        // The controller is only built here, so the static current activity can be set before
        // setup() runs the activity's creation.
        ActivityController<ActivityFilesUploading> controller = Robolectric.buildActivity(ActivityFilesUploading.class, new Intent().putExtra("docsObject", benefit.toString()));
        BaseApplication.currentActivity = controller.get(); // the calling screen is current on a device
        activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list of documents to attach
    }

    /**
     * Walks content, then its first child, then that child's second child to reach the dialog's
     * button row, and clicks the last button in it. The path depends on the dialog's view layout.
     */
    private static void ok() {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) DialogUtils.errorDialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
    }

    /**
     * Writes a file of the given length, all zero bytes, into the cache directory, replacing any
     * file with the same name.
     */
    private File file(String name, int bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[bytes]); }
        return file;
    }

    /** Taps the row's picker, chooses gallery (1) or documents (2) and hands back the files. */
    private void pick(View row, int item, File... files) {
        // The item index passed to clickOnItem selects the source, and that choice determines
        // which pick request the activity starts.
        row.findViewById(R.id.onClickImagePick).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Removing the pending pick request lets receiveResult answer that request with its own
        // request code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The first file always goes in the data field; with two files, a ClipData holds both, and
        // any further files are ignored.
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            result.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
            result.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[1])));
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    private View row(int i) {
        // Each child of parentImagesPicker is one required-document row, in the order the benefit
        // lists them.
        return activity.binding.parentImagesPicker.getChildAt(i);
    }

    private JsonArray applications() throws Exception {
        // A one-element array lets the callback hand the reply out of the lambda; both success and
        // error store it, so the wait ends either way.
        ServerResponse[] reply = new ServerResponse[1];
        new ApiClient().apiService.ApplicationStatus(AppUtils.getHeaders(app), Collections.singletonMap("employee_id", login.getAsJsonObject("user").get("employee_id").getAsString()))
                .enqueue(new ApiCallback<>(new ServerCallback() {
                    public void onSuccess(ServerResponse response) { reply[0] = response; }
                    public void onError(ServerResponse response) { reply[0] = response; }
                }, 1, app));
        TestServer.await(() -> reply[0] != null);
        // The reply is cast to ResponseData and the array is read from data.applications.
        return ((ResponseData) reply[0]).getData().getAsJsonObject().getAsJsonArray("applications");
    }

    @Test
    public void claimWithTwoDocumentsIsSubmittedAndListed() throws Exception {
        open(2); // maternity: leave recommendation and confinement certificate
        assertEquals(2, activity.binding.parentImagesPicker.getChildCount());
        pick(row(0), 1, file("leave.jpg", 3000));
        pick(row(1), 2, file("confinement.pdf", 3000));
        // A PDF picked from documents shows the PDF icon, not a preview.
        assertEquals(R.drawable.ic_pdf, shadowOf(((android.widget.ImageView) row(1).findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // Two files on the extra picker go into the static UploadState.multipleFiles and show the
        // folder icon.
        pick(activity.binding.imagesPicker.getRoot(), 1, file("a.png", 100), file("b.png", 100));
        assertEquals(2, UploadState.multipleFiles.size());
        assertEquals(R.drawable.ic_folder, shadowOf(activity.binding.imagesPicker.image.getDrawable()).getCreatedFromResId());
        String required = TestServer.alertText();
        assertTrue(required.contains(app.getString(R.string.attachementerror)) && required.contains("2 - "));
        activity.findViewById(R.id.btnSubmitdocs).performClick();
        TestServer.await(() -> TestServer.alertText().contains(app.getString(R.string.success_message)));
        // Stripping every non-digit from the success alert leaves the new application id; for
        // example, an alert text ending in "ID 57" yields "57".
        String id = TestServer.alertText().replaceAll("\\D", "");
        boolean listed = false;
        // The OR-assignment keeps listed true once any application id matches.
        for (JsonElement a : applications()) listed |= a.getAsJsonObject().get("application_id").getAsString().equals(id);
        assertTrue(listed);
        ok();
        // Confirming the success alert clears the static multi-file state and finishes the screen.
        assertTrue(UploadState.multipleFiles.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedUploadLeavesOneUnsentRowWithUploadedFlags() throws Exception {
        open(2);
        pick(row(0), 1, file("leave.jpg", 3000));
        pick(row(1), 1, file("confinement.jpg", 3000));
        assertTrue(activity.uploadFiles.get(1).getFile().delete()); // the second upload fails while it is sent
        activity.findViewById(R.id.btnSubmitdocs).performClick();
        TestServer.await(() -> TestServer.alertText().contains(app.getString(R.string.networknotavailable)));
        // Pending database work must finish before the unsent table is read.
        TestDatabase.drain();
        List<UnSend> rows = new UnSendRepository(app).getAll();
        assertEquals(1, rows.size());
        // The unsent row keeps the benefit id 2 that was opened.
        assertEquals(2, rows.get(0).getBenefitId());
        JsonArray files = JsonParser.parseString(rows.get(0).getRequestData()).getAsJsonArray();
        assertEquals(2, files.size());
        // The stored request data is a JSON array with one entry per file; only the file that
        // reached the server is flagged as uploaded.
        assertTrue(files.get(0).getAsJsonObject().get("isUploaded").getAsBoolean());
        assertFalse(files.get(1).getAsJsonObject().get("isUploaded").getAsBoolean());
    }

    @Test
    public void unmadeChoiceAndMissingDocumentsShowAlertsAndSendNothing() throws Exception {
        open(12); // injury: an M-1 certificate choice, CNIC (front and back), accident report, fitness certificate
        activity.findViewById(R.id.btnSubmitdocs).performClick();
        // Submitting before a certificate type is chosen stops at the dropdown alert.
        assertTrue(TestServer.alertText().startsWith(app.getString(R.string.dropdownerror)));
        activity.binding.dropdownlayout.performClick();
        // The chooser dialog's list sits at content, then its first child, then that child's
        // second child; it is measured and laid out so its rows exist before one is clicked.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.m1_certificate), activity.binding.dragDownTitle.getText().toString());
        // Choosing the M-1 certificate gives four document rows.
        assertEquals(4, activity.binding.parentImagesPicker.getChildCount());
        pick(row(0), 1, file("report.jpg", 3000));
        activity.findViewById(R.id.btnSubmitdocs).performClick();
        String missing = TestServer.alertText();
        // With one of the four rows filled, the alert lists three missing documents, so a "4 - "
        // entry must not appear.
        assertTrue(missing.startsWith(app.getString(R.string.attachementerror)) && missing.contains("3 - ") && !missing.contains("4 - "));
        // No progress dialog means no upload was started.
        assertNull(DialogUtils.progressDialog);
        // The new worker has no applications on the server and no unsent rows, so neither rejected
        // submit sent or saved anything.
        assertEquals(0, applications().size());
        assertTrue(new UnSendRepository(app).getAll().isEmpty());
    }
}
