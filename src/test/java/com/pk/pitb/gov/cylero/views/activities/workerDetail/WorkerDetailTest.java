/*
 * Tests the bank and mobile account form a worker fills in. Before each test a new worker is
 * created on TestServer, its login is stored as is_login, tables are synced from that login and
 * camera and storage permissions are granted. pick chooses a dropdown entry by its title,
 * pickPicture feeds a file through the content-picking route, and submit clicks the send button
 * and returns the alert text. The tests cover the full send and what it writes to the stored
 * login, the order of the form's rules, the picture size limit and a blank stored cheque.
 */
package com.pk.pitb.gov.cylero.views.activities.workerDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;

import app.data.sync.TablesSyncManager;
import app.databinding.AccountFormImplBinding;
import app.testsupport.TestDatabase;
import app.testsupport.TestServer;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsManager;

import org.json.JSONObject;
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

@RunWith(RobolectricTestRunner.class)
public class WorkerDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityWorkerDetail activity;
    private AccountFormImplBinding binding;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshWorker() throws Exception {
        DialogUtils.errorDialog = null; // static, left showing by the last test's screen
        TestDatabase.close();
        JsonObject login = TestServer.newWorker(app);
        PrefsManager.getInstance(app).editor.putString("is_login", login.get("user").toString()).commit();
        new TablesSyncManager(app).syncTables(new JSONObject(login.toString()));
        // Lets pending database work finish before the form opens and reads the tables.
        TestDatabase.drain();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ActivityWorkerDetail> controller = Robolectric.buildActivity(ActivityWorkerDetail.class, new Intent().putExtra("data", "1"));
        BaseApplication.currentActivity = controller.get(); // the calling screen is current on a device
        activity = controller.setup().get();
        binding = (AccountFormImplBinding) activity.binding;
    }

    /**
     * Clicks the dropdown row, then finds the list in the dialog it opened as the second child of
     * the content view's first child.
     */
    private void pick(View row, String title) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A RecyclerView creates no item views until it is measured and laid out. The 1000 by 2000
        // pixel layout gives it room to create them as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Every entry whose title equals the text is clicked; if none matches, nothing is chosen.
        for (int i = 0; i < list.getChildCount(); i++) if (((TextView) list.getChildAt(i).findViewById(R.id.textTitle)).getText().equals(title)) list.getChildAt(i).performClick();
    }

    private void pickPicture(int bytes) throws Exception {
        File file = new File(app.getCacheDir(), "cheque.jpg");
        // The file holds the given number of zero bytes, so only its size matters to the checks.
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[bytes]); }
        binding.image.performClick();
        // Item 1 of the chooser must be the content-picking route, as the ACTION_GET_CONTENT check
        // on the request confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Returns the file's Uri to the activity as a successful pick.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private String submit() {
        // mboundView3 is clicked as the form's send button. The returned alert text shows which
        // rule refused the form.
        binding.mboundView3.performClick();
        return TestServer.alertText();
    }

    @Test
    public void completeFormIsSentAndStoredLoginChanges() throws Exception {
        pick(binding.dropDownLayoutMobileOperator, "Zong");
        binding.etPhone.setText("03219876543");
        pick(binding.dropdownlayout, "Habib Bank Limited");
        binding.etBranchCode.setText("0456");
        binding.etAccountno.setText("1234567890");
        pickPicture(2000);
        // The view model holds a file of its own whose name starts with pick, not cheque.jpg
        // itself.
        assertEquals("pick", activity.viewModel.chequeFile.getName().substring(0, 4));
        binding.mboundView3.performClick();
        // The send ends either by opening a next screen or by finishing this one.
        TestServer.await(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        JSONObject user = new JSONObject(PrefsManager.getInstance(app).preferences.getString("is_login", ""));
        assertEquals("Zong", user.getString("mobile_network"));
        assertEquals("03219876543", user.getString("mobile_no"));
        // The chosen bank must be stored as bank_id 2.
        assertEquals("2", user.getString("bank_id"));
        assertEquals("1234567890", user.getString("bank_account_no"));
        // The cheque is stored as a server file URL rather than a local path.
        assertTrue(user.getString("bank_account_cheque").contains("/api/files/"));
        assertTrue(activity.isFinishing());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android creates the manifest's providers at start
        ActivityWorkerDetail again = Robolectric.buildActivity(ActivityWorkerDetail.class).setup().get();
        assertEquals(user.getString("bank_account_cheque"), again.viewModel.chequePath); // loaded with Picasso
    }

    @Test
    public void rulesAreCheckedInOrder() throws Exception {
        String stored = PrefsManager.getInstance(app).preferences.getString("is_login", "");
        // The rules run in this order: operator, phone, bank, branch code, account number, cheque
        // image. Each step fixes only the field just reported, and the next rule's alert must then
        // appear. For example, 0321 fails the phone rule, and 12345678 fails the account rule
        // while 123456789 passes it.
        assertTrue(submit().startsWith(app.getString(R.string.selectMobileOperator)));
        pick(binding.dropDownLayoutMobileOperator, "Jazz");
        binding.etPhone.setText("0321");
        assertTrue(submit().startsWith(app.getString(R.string.phonevalidationError)));
        binding.etPhone.setText("03219876543");
        assertTrue(submit().startsWith(app.getString(R.string.selectBank)));
        pick(binding.dropdownlayout, "United Bank Limited");
        assertTrue(submit().startsWith(app.getString(R.string.enterValidBranchCode)));
        binding.etBranchCode.setText("0456");
        binding.etAccountno.setText("12345678");
        assertTrue(submit().startsWith(app.getString(R.string.accountnovalidation)));
        binding.etAccountno.setText("123456789");
        assertTrue(submit().startsWith(app.getString(R.string.attach_cheque_image)));
        // Failed rules send nothing: no progress dialog is open and the stored login is unchanged.
        assertNull(DialogUtils.progressDialog);
        assertEquals(stored, PrefsManager.getInstance(app).preferences.getString("is_login", ""));
    }

    @Test
    public void pictureOverSizeLimitIsRefused() throws Exception {
        // 1000 × 1024 = 1,024,000 bytes is refused while the 2000 bytes of the full test pass, so
        // the limit lies between them. A refused picture leaves chequeFile null.
        pickPicture(1000 * 1024);
        assertNull(activity.viewModel.chequeFile);
        assertTrue(TestServer.alertText().startsWith(app.getString(R.string.fileSizeError)));
    }

    @Test
    public void blankStoredChequeStillOpensTheForm() throws Exception {
        JSONObject user = new JSONObject(PrefsManager.getInstance(app).preferences.getString("is_login", "")).put("bank_account_cheque", "");
        PrefsManager.getInstance(app).editor.putString("is_login", user.toString()).commit();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ActivityWorkerDetail again = Robolectric.buildActivity(ActivityWorkerDetail.class).setup().get();
        // A blank stored cheque leaves chequePath as the four-letter string null, and the form
        // still opens.
        assertEquals("null", again.viewModel.chequePath);
    }
}
