/*
 * Checks the CNIC field on a tap. A valid value is copied to the presenter and login starts; an
 * invalid one only shows the validation error dialog.
 */
package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;
import app.ui.util.AppUtils;

public final class CnicSubmitClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public CnicSubmitClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isValidCnic(presenter.binding.cnicInput)) {
            // Assigned first because performLogin reads presenter.cnic, not the input field, and
            // strips its dashes there.
            presenter.cnic = presenter.binding.cnicInput.getText().toString();
            presenter.performLogin();
        } else {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.cnicvalidationError, 0);
        }

    }
}
