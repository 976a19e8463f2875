/*
 * Base activity for the app's screens. Before the base context is attached, it wraps the context
 * in the saved language and sets the default font value from that language. On creation it sets
 * the title from the activity's manifest label, and it offers a click handler that logs out.
 */
package com.pk.pitb.gov.cylero.applicationclass;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.AppConfig;
import app.ui.util.AppUtils;
import app.ui.util.LanguageUtils;

public class BaseActivity extends AppCompatActivity {


    @Override
    public void attachBaseContext(Context context) {

        // The language is read from the incoming context. setLocale returns a new context, and
        // that context must be the one passed to super so resources resolve in the chosen
        // language.
        String language = LanguageUtils.getLanguage(context);
        context = LanguageUtils.setLocale(context, language);
        super.attachBaseContext(context);
        // Urdu uses a different default font value
        AppConfig.defaultFontValue = (LanguageUtils.getLanguage(this).equals("ur") ? 7 : 1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // A labelRes of 0 means the manifest gives no label resource, so the default title is
            // kept.
            if (info.labelRes != 0) {
                setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Click handler for the logout button.
    public void onClickLogout(View v) {

        AppUtils.logout(true);


    }

}
