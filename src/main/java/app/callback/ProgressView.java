package app.callback;

/**
 * UI hooks for progress display and short messages.
 */
public interface ProgressView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
}
