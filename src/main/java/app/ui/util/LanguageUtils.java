package app.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The chosen language, "en" or "ur", as LanguageClickListener stores it; English until one is
 * chosen.
 */
public class LanguageUtils {

    public static String getLanguage(Context context) {
        // Kept in its own preferences file, not in PrefsManager's; "en" until something is stored.
        return context.getSharedPreferences("language_preference", Context.MODE_PRIVATE).getString("language_key", "en");
    }

    /**
     * A context whose resources use the language; for attachBaseContext.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // The JVM default changes too, so formatting that uses no explicit Locale follows the
        // language.
        Locale.setDefault(locale);
        // A copy, so the context's own configuration is left unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Right to left for "ur", left to right for "en".
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Switches the application's resources to the language. A screen's resources are shared with
     * other screens of its configuration, so they stay as they are; each screen gets the stored
     * language from setLocale.
     */
    public static void applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
