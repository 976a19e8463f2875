/*
 * Static holder for one SharedPreferences, shared process-wide and null until assigned.
 */
package app.ui.util;

import android.content.SharedPreferences;

public class PrefsHolder {
    public static SharedPreferences preferences;
}
