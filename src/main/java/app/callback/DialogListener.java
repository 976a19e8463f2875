package app.callback;

/**
 * Shows a dialog with a message and a title.
 */
public interface DialogListener {
    void showDialog(String message, String titlw);
}
