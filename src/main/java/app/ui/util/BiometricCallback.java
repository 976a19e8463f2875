package app.ui.util;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

/**
 * Forwards prompt results to the helper's ProgressView: an error goes to showMessage with its
 * text, a failed attempt to hideProgress and a success to showProgress.
 */
public class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricHelper owner;

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        owner.callback.showMessage(errString.toString());
    }

    @Override
    public void onAuthenticationFailed() {
        owner.callback.hideProgress();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        owner.callback.showProgress();
    }

    public BiometricCallback(BiometricHelper biometricHelper) {
        this.owner = biometricHelper;
    }
}
