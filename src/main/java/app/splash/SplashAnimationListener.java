/*
 * Runs when the splash animation ends. It reads the stored DB_VERSION preference and calls
 * AppUtils.logout(false) when a stored version differs from "4". It then always continues to the
 * splash activity's disclaimer check.
 */
package app.splash;

import android.view.animation.Animation;

import com.pk.pitb.gov.cylero.views.activities.splash.ActivitySplash;

import app.ui.util.AppUtils;
import app.ui.util.PrefsManager;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final ActivitySplash activity;

    public SplashAnimationListener(ActivitySplash splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String dbVersion = PrefsManager.getInstance(this.activity).preferences.getString("DB_VERSION", "");
        // A stored version other than "4" means the local data is outdated
        if (!dbVersion.equals("") && !dbVersion.equals("4")) {
            AppUtils.logout(false);
        }
        this.activity.checkDisclaimer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
