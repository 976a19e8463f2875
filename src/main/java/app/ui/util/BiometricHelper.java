package app.ui.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricFragment;
import androidx.fragment.app.FragmentActivity;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.callback.ProgressView;
import h.d.o;
import h.d.s;
import h.d.t;
import h.o.b.a0;
import h.q.y;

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
        // Only result 0 counts as supported. Results 12 and 1 are logged, and any other result
        // returns false without a log.
        switch (new o(new o.a(mainActivity))
                .a(255)) {
            case 0:
                Log.e("BIOMETRIC_SUCCESS", "BIOMETRIC_SUCCESS");
                isSupported = true;
                break;
            case 12:
                Log.e("BIOMETRIC_HARDWARE", "BIOMETRIC_ERROR_NO_HARDWARE");
                break;
            case 1:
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
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        }
        a0 fragmentManager = fragmentActivity.z();
        t viewModel = new y(fragmentActivity).a(t.class);
        if (viewModel != null) {
            viewModel.g = executor;
            viewModel.h_4 = authCallback;
        }
        // Both texts must be non-empty or the call throws before anything is shown.
        String title = AppUtils.getStringResource(activity, "biometriclogins");
        String negativeText = AppUtils.getStringResource(activity, "cancel");
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!h.b.a.k(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(negativeText);
        s promptInfo = new s(title, null, subTitle, negativeText, true, false, 0);
        String errorMessage;
        if (fragmentManager == null) {
            errorMessage = "Unable to start authentication. Client fragment manager was null.";
        } else {
            // If this check fails, nothing is shown and the "after onSaveInstanceState" error is
            // logged.
            if (!fragmentManager.S()) {
                // Reuses a prompt fragment already added under this tag, so repeated calls don't
                // stack fragments.
                BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.I("androidx.biometric.BiometricFragment");
                if (biometricFragment == null) {
                    biometricFragment = new BiometricFragment();
                    h.o.b.a transaction = new h.o.b.a(fragmentManager);
                    transaction.e(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                    transaction.c();
                    fragmentManager.C(true);
                    fragmentManager.J();
                }
                FragmentActivity hostActivity = biometricFragment.i();
                // Without a host activity the prompt is skipped with only a log entry.
                if (hostActivity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                    return;
                }
                t promptViewModel = biometricFragment.b0;
                promptViewModel.i = promptInfo;
                String credentialText = null;
                promptViewModel.j = null;
                if (biometricFragment.K0()) {
                    credentialText = biometricFragment.B(R.string.confirm_device_credential_password);
                }
                promptViewModel.n = credentialText;
                if (biometricFragment.K0() && new o(new o.a(hostActivity)).a(255) != 0) {
                    biometricFragment.b0.q = true;
                    biometricFragment.M0();
                    return;
                }
                if (biometricFragment.b0.s) {
                    // When this flag is set, the prompt starts after a 600 ms delay instead of at
                    // once.
                    biometricFragment.a0.postDelayed(new BiometricFragment.c(biometricFragment), 600L);
                    return;
                }
                biometricFragment.Q0();
                return;
            }
            errorMessage = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", errorMessage);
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
