package app.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;

import app.callback.ProgressView;

import java.util.concurrent.Executor;

/**
 * Checks for the biometric login prompt and shows it on BaseApplication.currentActivity. The
 * prompt texts come from the activity passed to the constructor.
 */
public class BiometricHelper {
    public ProgressView callback;
    public AppCompatActivity activity;

    /**
     * Constructor Method
     *
     * @param activity   - Activity whose resources give the prompt texts.
     * @param callbacker - ProgressView told about the results of the biometric prompt.
     **/
    public BiometricHelper(AppCompatActivity activity, ProgressView callbacker) {
        this.activity = activity;
        this.callback = callbacker;
    }


    /**
     * We are checking that device is BioMetric Supporting ?
     **/
    public boolean isBiometricAvailable() {
        // This uses the current activity, not the one given to the constructor.
        AppCompatActivity mainActivity = BaseApplication.currentActivity;
        //Check BioMetric is Available or not
        boolean isSupported = false;
        // Only BIOMETRIC_SUCCESS counts as supported. No hardware and unavailable hardware are
        // logged, and any other result returns false without a log.
        switch (BiometricManager.from(mainActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.e("BIOMETRIC_SUCCESS", "BIOMETRIC_SUCCESS");
                isSupported = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("BIOMETRIC_HARDWARE", "BIOMETRIC_ERROR_NO_HARDWARE");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("BIOMETRIC_UNAVAILABLE", "BIOMETRIC_ERROR_HW_UNAVAILABLE");
                break;
        }
        return isSupported;
    }

    /**
     * Shows the biometric login prompt with the given text.
     */
    public void showPrompt(String subTitle) {
        BiometricCallback authCallback = new BiometricCallback(this);
        FragmentActivity fragmentActivity = BaseApplication.currentActivity;
        MainThreadExecutor executor = new MainThreadExecutor();
        // Both texts must be non-empty or the builder throws before anything is shown.
        String title = AppUtils.getStringResource(activity, "biometriclogins");
        String negativeText = AppUtils.getStringResource(activity, "cancel");
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subTitle)
                .setNegativeButtonText(negativeText)
                .build();
        new BiometricPrompt(fragmentActivity, executor, authCallback).authenticate(promptInfo);
    }

    /**
     * Posts each command to the main looper, so it runs on the UI thread after the current
     * message.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
