package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app (login data, flags, versions), with one shared editor.
 */
public class PrefsManager {
    public static PrefsManager instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private PrefsManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cylero_preferences", Context.MODE_PRIVATE);
        // One editor shared by every caller: changes from different places collect in it and are
        // written together by whichever commit or apply comes next.
        editor = preferences.edit();
    }

    /**
     * synchronized so two threads cannot build two instances; the application context keeps the
     * singleton from holding an activity.
     */
    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }
}
