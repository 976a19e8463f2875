/*
 * Runnable started on a new thread by AppUtils.logout. It clears every table of AppDatabase, then
 * opens the login screen only when redirectToLogin is true.
 */
package app.ui.util;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;


public final class LogoutTask implements Runnable {
    public final boolean redirectToLogin;

    @Override
    public final void run() {
        AppDatabase.getInstance(BaseApplication.currentActivity).clearAllTables();
        if (redirectToLogin) {
            DialogUtils.launchActivity(BaseApplication.currentActivity, ActivityLogin.class, true);
        }
    }

    public LogoutTask(boolean redirectToLogin) {
        this.redirectToLogin = redirectToLogin;
    }
}
