/*
 * Handles the OK click of the language dialog: it dismisses DialogUtils.errorDialog, then hands
 * the click to the given ActionListener when there is one.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.views.activities.splash.ActivitySplash;

import app.callback.ActionListener;

public final class LanguageClickListener implements View.OnClickListener {
    public final ActionListener listener;
    public final String language;

    @Override
    public final void onClick(View view) {
        DialogUtils.errorDialog.dismiss();
        if (listener != null) {
            listener.onOkClicked();
        } else {
            // Without a listener, the chosen language is saved under "language_key", applied to
            // the current activity, and the splash screen is launched with the flag set to true.
            Context context = BaseApplication.currentActivity;
            // apply() writes to disk in the background.
            SharedPreferences preferences = context.getSharedPreferences("language_preference", Context.MODE_PRIVATE);
            preferences.edit().putString("language_key", language).apply();
            LanguageUtils.applyLanguage(context, language);
            DialogUtils.launchActivity(BaseApplication.currentActivity, ActivitySplash.class, true);
        }
    }

    public LanguageClickListener(ActionListener listener, String language) {
        this.listener = listener;
        this.language = language;
    }
}
