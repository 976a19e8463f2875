package app.ui.util;

import android.util.Log;

/**
 * Logs a caught exception under a tag; nothing is rethrown.
 */
public class ErrorLogger {
    public static void log(String tag, Exception e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
