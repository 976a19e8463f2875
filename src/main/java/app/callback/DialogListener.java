package app.callback;

/**
 * Receives the item picked in a list dialog: its tag and its title.
 */
public interface DialogListener {
    void onItemPicked(String tag, String title);
}
