/*
 * Static helpers shared across screens: request headers, resource lookup by name, mobile number
 * and CNIC field checks, logout, profile completeness, downsampled and EXIF-rotated image loading,
 * file extension lookup and date reformatting. Logout and the profile check read the "is_login"
 * preferences entry through PrefsManager with BaseApplication.currentActivity, so an activity must
 * be current when they run.
 */
package app.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static String languageCode;
    // set by BaseApplication from the signing certificate
    public static String appSecKey;

    /**
     * Builds a new map on each call. server-app-id and input-id come from AppConfig and stay empty
     * strings until set, and lang-id comes from LanguageUtils.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("app-platform", "android");
        // The version header is fixed at 9 in this code.
        headers.put("app-version", String.valueOf(9));
        headers.put("server-app-id", AppConfig.serverAppId);
        headers.put("input-id", AppConfig.inputId);
        headers.put("lang-id", LanguageUtils.getLanguage(context));
        Log.e("value", headers.toString());

        return headers;

    }

    /**
     * Adds the "ic_" prefix, so "home" looks up ic_home. getIdentifier returns 0 when no such
     * drawable exists.
     */
    public static int getDrawableId(Context context, String drawable) {
        return context.getResources().getIdentifier("ic_" + drawable, "drawable", context.getPackageName());
    }

    /**
     * Looks the string up by name; an unknown name gives id 0, and getString then throws
     * Resources.NotFoundException.
     */
    public static String getStringResource(Context context, String str) {
        Resources resources = context.getResources();
        return resources.getString(resources.getIdentifier(str, "string", context.getPackageName()));
    }


    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Valid only for exactly 11 characters starting with "03", such as "03001234567". A null
     * number throws inside the try and yields false.
     */
    public static boolean isValidMobileNumber(String phoneNumber) {
        boolean valid = false;
        try {
            valid = phoneNumber.length() == 11 && phoneNumber.startsWith("03");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    // Return true if cnic is valid
    public static boolean isValidCnic(EditText edittext) {

        // If Cnic is empty return false
        if (edittext.getText().toString().trim().equals("")) {
            return false;
        } else {    //Return true if cnic validaton is ok
            // After trimming and removing dashes, exactly 13 characters must remain and not all of
            // them may be zeros; for example, "35202-1234567-1" passes. Digits are not checked. On
            // failure, focus moves to the field, but an empty field returns false without taking
            // focus.
            if (edittext.getText().toString().trim().replace("-", "").length() == 13 && edittext.getText().toString().trim().replace("-", "").replace("0", "").length() > 0) {
                return true;
            } else {

                edittext.requestFocus();
                return false;
            }
        }
    }

    /**
     * There is no trim, so a field holding only spaces counts as filled.
     */
    public static boolean isFieldFilled(EditText editText) {
        if (!editText.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            editText.requestFocus();
            return false;
        }
    }

    // Clears the login session; true also opens the login screen
    public static void logout(boolean movetoLogin) {

        // commit writes synchronously, so "is_login" is gone before LogoutTask starts clearing
        // tables on its own thread.
        PrefsManager prefsManager = PrefsManager.getInstance(BaseApplication.currentActivity);
        android.content.SharedPreferences.Editor editor = prefsManager.editor;
        editor.remove("is_login");
        editor.commit();
        new Thread(new LogoutTask(movetoLogin)).start();
    }

    // true when none of the bank and mobile fields is missing from the login data
    public static boolean isProfileComplete() {
        try {
            String[] keyArray = new String[]{"bank_id", "branch_code", "bank_account_no", "mobile_no", "mobile_network", "bank_name"};

            // isNull is true for a missing key or a JSON null. Unparsable stored data, such as an
            // empty entry, falls to the catch and returns true.
            JSONObject is_login_data = new JSONObject(PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("is_login", ""));
            for (String key : keyArray)
                if (is_login_data.isNull(key)) return false;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels with a power-of-two
     * inSampleSize. Returns null when the decode fails.
     */
    public static Bitmap loadRotatedBitmap(String imagePath) {
        File file = new File(imagePath);

        Bitmap rotatedBitmap = null;
        Bitmap myBitmap = null;

        try {

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, o);
            boundsStream.close();

            final int REQUIRED_SIZE = 400;

            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halves both sides while both halves stay at 400 or more. For 3000x2000: 1500x1000
            // (scale 2), then 750x500 (scale 4), then 375 is under 400, so the loop stops at scale
            // 4.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream pixelStream = new FileInputStream(file);
            myBitmap = (BitmapFactory.decodeStream(pixelStream,
                    null, o2));
            pixelStream.close();
        } catch (
                IOException e) {
        } catch (OutOfMemoryError e) {
        }
        // Nothing was decoded (a missing or unreadable file, or no memory), so there is nothing
        // to rotate.
        if (myBitmap == null)
            return null;

        // If the EXIF data cannot be read, rotatedBitmap stays null, so null is returned even
        // though the pixels were decoded.
        try {
            URI uri = file.toURI();
            ExifInterface exif = new ExifInterface(uri.getPath());

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();
            // Only ORIENTATION_ROTATE_90 turns the image; every other orientation leaves the
            // matrix without rotation.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
            }

            rotatedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(),
                    matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }


    /**
     * Content URIs map the resolver's MIME type to an extension, while other URIs take the
     * extension from the path. A URI with no scheme throws a NullPointerException at equals.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension = "";
        if (uri.getScheme().equals(
                ContentResolver.SCHEME_CONTENT)) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            String url = Uri.fromFile(new File(uri.getPath())).toString();
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        return extension;
    }

    /**
     * A single formatter parses with the old pattern, then switches to the new pattern and formats
     * the result. An unparsable input returns an empty string.
     */
    public static String reformatDate(String oldPattern, String newPattern, String oldDate) {
        SimpleDateFormat format = new SimpleDateFormat(oldPattern);
        Date newDate;
        try {
            newDate = format.parse(oldDate);
            format.applyPattern(newPattern);
            return format.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
