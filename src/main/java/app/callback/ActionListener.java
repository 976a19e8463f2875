package app.callback;

/**
 * Start and stop notifications for an action.
 */
public interface ActionListener {
    void onStarted();
    void onStopped();
}
