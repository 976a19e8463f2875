package app.callback;

/**
 * The confirmation dialog's buttons: Cancel and OK.
 */
public interface ActionListener {
    void onCancelClicked();
    void onOkClicked();
}
