/*
 * Robolectric tests of the static AppUtils helpers: CNIC and mobile number checks, profile
 * completeness read from the stored login JSON, date reformatting, and logout. setUp builds a real
 * activity and sets it as BaseApplication.currentActivity, so helpers called without a context,
 * such as isProfileComplete and logout, have one. Logout is checked both for removing the stored
 * login and for emptying database tables.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseApplication.currentActivity = activity;
    }

    /**
     * isValidCnic reads from a field, so each text is put in a fresh EditText.
     */
    private boolean cnic(String text) {
        EditText editText = new EditText(activity);
        editText.setText(text);
        return AppUtils.isValidCnic(editText);
    }

    @Test
    public void cnicValidation() {
        assertFalse(cnic(""));
        assertFalse(cnic("   "));
        // The shape is right but all zeros are rejected.
        assertFalse(cnic("00000-0000000-0"));
        // Twelve digits, one short of the thirteen a CNIC needs.
        assertFalse(cnic("12345-123456-1"));
        assertTrue(cnic("12345-1234567-1"));
        // The dashes are optional; thirteen bare digits pass.
        assertTrue(cnic("1234512345671"));
    }

    @Test
    public void mobileNumberCheck() {
        // Eleven digits starting with 03 pass. Ten digits, a 04 prefix or null fail, and null
        // returns false rather than throwing.
        assertTrue(AppUtils.isValidMobileNumber("03001234567"));
        assertFalse(AppUtils.isValidMobileNumber("0300123456"));
        assertFalse(AppUtils.isValidMobileNumber("04001234567"));
        assertFalse(AppUtils.isValidMobileNumber(null));
    }

    @Test
    public void profileCompletenessFromStoredLogin() {
        PrefsManager prefs = PrefsManager.getInstance(activity);
        String complete = "{\"bank_id\":1,\"branch_code\":\"0042\",\"bank_account_no\":\"123\",\"mobile_no\":\"03001234567\",\"mobile_network\":\"Jazz\",\"bank_name\":\"HBL\"}";
        // commit writes synchronously, so the helper reads the new value straight away.
        prefs.editor.putString("is_login", complete).commit();
        assertTrue(AppUtils.isProfileComplete());
        // One null field, here bank_name, makes the profile incomplete, as do missing fields.
        prefs.editor.putString("is_login", complete.replace("\"bank_name\":\"HBL\"", "\"bank_name\":null")).commit();
        assertFalse(AppUtils.isProfileComplete());
        prefs.editor.putString("is_login", "{\"bank_id\":1}").commit();
        assertFalse(AppUtils.isProfileComplete());
    }

    @Test
    public void dateReformatting() {
        // The arguments are input pattern, output pattern and value; text that does not parse
        // gives an empty string.
        assertEquals("2020-12-25", AppUtils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", "25-12-2020"));
        assertEquals("25/12/2020", AppUtils.reformatDate("yyyy-MM-dd", "dd/MM/yyyy", "2020-12-25"));
        assertEquals("", AppUtils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", "not a date"));
    }

    private long count(SupportSQLiteDatabase db, String table) {
        Cursor cursor = db.query("SELECT COUNT(*) FROM `" + table + "`");
        cursor.moveToFirst();
        long n = cursor.getLong(0);
        cursor.close();
        return n;
    }

    @Test
    public void logoutRemovesLoginAndClearsTables() throws Exception {
        PrefsManager.getInstance(activity).editor.putString("is_login", "{\"bank_id\":1}").commit();
        // The rows are written straight through the open helper, not through the executor, so they
        // are present before logout runs.
        SupportSQLiteDatabase db = AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO `bank` (`id`, `name`) VALUES (?, ?)", new Object[]{1, "HBL"});
        db.execSQL("INSERT INTO `unSend` (`benefitId`, `benefit_activity_id`) VALUES (?, ?)", new Object[]{1, 1});

        AppUtils.logout(false);

        assertFalse(PrefsManager.getInstance(activity).preferences.contains("is_login"));
        // the tables are cleared on a thread of their own
        for (int i = 0; i < 50 && count(db, "bank") + count(db, "unSend") > 0; i++) {
            // Polls at most 50 times at 100 ms, about 5 seconds, before the assertions.
            Thread.sleep(100);
        }
        assertEquals(0, count(db, "bank"));
        assertEquals(0, count(db, "unSend"));
    }
}
