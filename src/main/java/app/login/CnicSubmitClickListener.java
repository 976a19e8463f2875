package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;
import app.ui.util.AppUtils;

/**
 * Validates the CNIC field before storing it and starting the login request.
 */
public final class CnicSubmitClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public CnicSubmitClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        LoginPresenter loginPresenter = this.presenter;
        if (AppUtils.isValidCnic(loginPresenter.binding.cnicInput)) {
            // The raw text, dashes included, is kept; performLogin strips the dashes before
            // sending.
            loginPresenter.cnic = loginPresenter.binding.cnicInput.getText().toString();
            loginPresenter.performLogin();
        } else {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.cnicvalidationError, 0);
        }

    }
}
