package app.callback;

/**
 * Biometric prompt results, as BiometricCallback reports them: showProgress on success,
 * hideProgress on a failed attempt, showMessage with the error text.
 */
public interface ProgressView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
}
