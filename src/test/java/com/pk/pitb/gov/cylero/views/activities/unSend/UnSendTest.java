/*
 * Exercises the screen that lists claims whose upload did not finish and lets the user send one
 * again. saveRow puts a row straight into the table through UnSendRepository. openAndResend opens
 * ActivityUnSend, waits for its adapter and clicks the first row's submit button, and each outcome
 * is read from the static error dialog, the list's visibility and the table. The tests cover a
 * resend the server accepts, one it refuses, one that cannot connect, and a row saved with no
 * claim id.
 */
package com.pk.pitb.gov.cylero.views.activities.unSend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pk.pitb.gov.cylero.benefits.R;
import com.google.gson.JsonParser;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.data.models.UploadFileModel;

import app.network.ApiClient;
import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.AppConfig;
import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsManager;
import app.unsend.dao.UnSendInsertTask;
import app.unsend.dao.UnSendRepository;
import ui.adapters.UnsendAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnSendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UnSendRepository repository;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshDatabase() throws Exception {
        // Each test closes the database first and builds a new repository against this test's
        // application.
        TestDatabase.close();
        DialogUtils.errorDialog = null;
        repository = new UnSendRepository(app);
    }

    /** A row as ClaimUploader.saveUnsent stores it: the first file already sent (its file is gone), the second not. */
    private void saveRow(int activityId, String pendingKey) throws Exception {
        // Three bytes are enough, because the pending file only has to exist on disk. The sent
        // entry points at a file that is never created.
        File report = new File(app.getCacheDir(), "report.jpg");
        Files.write(report.toPath(), new byte[]{1, 2, 3});
        UploadFileModel.Files sent = new UploadFileModel.Files("cnic_front", new File(app.getCacheDir(), "gone.jpg"), null, true, "", false);
        UploadFileModel.Files pending = new UploadFileModel.Files(pendingKey, report, null, false, "", false);
        UnSend row = new UnSend();
        row.setBenefit_activity_id(activityId);
        row.setBenefitId(2);
        row.setEng_title("Maternity");
        row.setUrdu_title("زچگی");
        row.setObservation_no("0");
        // The request data is the Gson JSON array of both file entries, with the sent one first.
        row.setRequestData(new Gson().toJsonTree(Arrays.asList(sent, pending)).toString());
        row.setCreated_at("Mon Jan 01 2024 10:00 AM");
        new UnSendInsertTask(repository, row).run();
    }

    private ActivityUnSend openAndResend() throws Exception {
        ActivityUnSend activity = Robolectric.buildActivity(ActivityUnSend.class,
                new Intent(app, ActivityUnSend.class).putExtra("title", "Unsent")).setup().get();
        // The adapter is assigned once the rows are loaded, so waiting for it ensures row 0 can be
        // found.
        TestServer.await(() -> activity.adapter != null);
        return resend(activity);
    }

    private static ActivityUnSend resend(ActivityUnSend activity) throws Exception {
        activity.binding.unsendRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSubmit).performClick();
        // A resend reports its outcome, success or failure alike, in the error dialog, so a
        // showing dialog marks the end of the attempt.
        TestServer.await(() -> DialogUtils.errorDialog != null && DialogUtils.errorDialog.isShowing());
        return activity;
    }

    /**
     * Joins all text below a view depth first, each child followed by a newline. A TextView itself
     * yields its text with no newline, so a group holding TextViews a and b gives a, newline, b,
     * newline.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        return all.toString();
    }

    @Test
    public void savedRowResendsAndLeavesListAndTable() throws Exception {
        Map<String, String> claim = new HashMap<>();
        claim.put("employee_id", "101");
        claim.put("benefit_id", "2");
        // Applies for a real claim first so the saved row refers to an activity id the server
        // knows. The id is read from activity_details.activity_id in the reply's data.
        String data = new ApiClient().apiService.ApplyClaim(AppUtils.getHeaders(app), claim).execute().body().getData().toString();
        int activityId = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("activity_details").get("activity_id").getAsInt();
        saveRow(activityId, "birth_certificate");

        ActivityUnSend activity = openAndResend();
        // Success is also reported through the error dialog, which names the activity id.
        assertTrue(text(DialogUtils.errorDialog.getWindow().getDecorView()).contains(String.valueOf(activityId)));
        assertEquals(View.VISIBLE, activity.binding.textNoRecord.getVisibility());
        assertEquals(View.GONE, activity.binding.unsendRecycler.getVisibility());
        // The row may still be in the table when the dialog shows, so the test waits for the table
        // to empty.
        TestServer.await(() -> repository.getAll().isEmpty());
        assertEquals(0, repository.getAll().size());
    }

    @Test
    public void refusedResendKeepsRowWithUrduTitle() throws Exception {
        // With ur stored as the language key, the row must show the Urdu title set in saveRow.
        app.getSharedPreferences("language_preference", 0).edit().putString("language_key", "ur").commit();
        // No claim has this id, so the server refuses the resend with its own message.
        saveRow(999999, "birth_certificate");

        ActivityUnSend activity = openAndResend();
        assertTrue(text(DialogUtils.errorDialog.getWindow().getDecorView()).contains("No such claim."));
        UnsendAdapter adapter = activity.adapter;
        assertEquals(1, adapter.getItemCount());
        View item = activity.binding.unsendRecycler.findViewHolderForAdapterPosition(0).itemView;
        // The row's first child holds the title and then the created_at text, each ending in a
        // newline as text joins them.
        assertEquals("زچگی\nMon Jan 01 2024 10:00 AM\n", text(((ViewGroup) item).getChildAt(0)));
        assertEquals(View.GONE, activity.binding.textNoRecord.getVisibility());
        assertEquals(1, repository.getAll().size());

        // Dismissed first so the wait inside resend ends only on a newly shown dialog.
        DialogUtils.errorDialog.dismiss();
        // Nothing listens on port 1 of the local host, so the second resend fails to connect. It
        // must show the network message while the row stays in both the list and the table.
        AppConfig.apiUrl = "http://127.0.0.1:1/api/";
        resend(activity);
        assertTrue(text(DialogUtils.errorDialog.getWindow().getDecorView()).contains(activity.getString(R.string.networknotavailable)));
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(1, repository.getAll().size());
    }

    @Test
    public void refusedUploadKeepsTheClaimItAppliedFor() throws Exception {
        PrefsManager.getInstance(app).editor.putString("is_login", "{\"employee_id\":101,\"cnic_no\":\"3520212345671\",\"directorate_id\":5}").commit();
        // The row has no claim id (-1) and an empty file key. After the resend and the drained
        // database work, its stored activity id must be positive, so a claim id obtained during
        // the resend is written back to the row.
        saveRow(-1, "");
        openAndResend();
        TestDatabase.drain();
        assertTrue(repository.getAll().get(0).getBenefit_activity_id() > 0);
    }
}
