/*
 * Sends the user to the app's store listing when the dialog's button is pressed, then closes the
 * dialog and ends the hosting activity.
 */
package app.main.core.shared.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import i.a.a.a;
import i.a.a.b;

/**
 * The update prompt's button: opens the app's store page and closes the splash.
 */
public class UpdateDialogListener implements a {
    public final Activity activity;

    public UpdateDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b dialog) {
        String packageName = activity.getPackageName();
        try {
            // Tries the store app's scheme first; if no activity handles it, the catch opens the
            // same listing on the web with the same package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        dialog.dismiss();
        // Finishing here means the activity does not carry on after the prompt.
        activity.finish();
    }
}
