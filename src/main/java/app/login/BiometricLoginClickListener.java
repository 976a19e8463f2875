/*
 * Handles a tap on the biometric login control. With no saved BIO_MERTIC_LOGIN entry it shows an
 * error dialog. Otherwise it opens the presenter's biometric prompt, but only when the helper
 * reports biometrics available, and it does nothing when they are not.
 */
package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;
import app.ui.util.AppUtils;
import app.ui.util.PrefsManager;

public final class BiometricLoginClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public BiometricLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // A missing key reads as the empty default, so a never-saved and an emptied entry both
        // take the error branch.
        if (PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("BIO_MERTIC_LOGIN", "").equals("")) {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.loginbiometric, 0);
        } else if (presenter.biometricManager.isBiometricAvailable()) {
            presenter.biometricManager.showPrompt(AppUtils.getStringResource(BaseApplication.currentActivity, "biometriclogin"));
        }
    }
}
