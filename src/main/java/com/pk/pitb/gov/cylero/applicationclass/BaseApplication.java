/*
 * Application class that loads native-lib and, in onCreate, copies strings from native methods
 * into AesHelper and AppConfig. It then derives the app secret key by hashing the first signing
 * certificate, encrypting the Base64 text with AesHelper and hex-encoding the result. The AES iv
 * and key must be set before that encryption runs.
 */
package com.pk.pitb.gov.cylero.applicationclass;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ui.util.AesHelper;
import app.ui.util.AppConfig;
import app.ui.util.AppUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BaseApplication extends MultiDexApplication {
    public static AppCompatActivity currentActivity = null;
    public static BaseApplication instance;
    static {
        // Runs once when the class loads, before any native method below is called. If the library
        // is missing, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    public native static String apiurl();
    public native static String apiurlfacility();
    public native static String apikey();
    public native static String serverkey();
    public native static String baseurl();
    public native static String crypto1();
    public native static String crypto2();
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        Log.e("mDefaultFontValue", String.valueOf(AppConfig.defaultFontValue));
        // The iv and key texts are assigned before the AesHelper is constructed, and the later
        // getInstance calls depend on this instance. Keep this order.
        AesHelper.ivText = crypto1();
        AesHelper.keyText = crypto2();
        AesHelper.instance = new AesHelper();

        baseurl();
        AppConfig.apiUrl = apiurl();
        apiurlfacility();
        apikey();
        AppConfig.serverKey = serverkey();

        // Derive the app secret key from the encrypted hash of the signing certificate
        String APP_SEC_KEY = null;
        String packageName = getPackageName();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed. An empty array leaves the key null.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" selects SHA-1, a 20-byte digest. Base64.DEFAULT wraps lines and ends the
                // text with a newline, so the string that gets encrypted is 28 characters plus
                // "\n".
                String sha1key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                byte[] result = AesHelper.getInstance().encrypt(sha1key);
                String resultInHex = AesHelper.getInstance().toHex(result);
                AppUtils.appSecKey = resultInHex;
                APP_SEC_KEY = resultInHex;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.appSecKey = APP_SEC_KEY;


    }

}
