/*
 * Opens the forgotten-password update activity from the presenter's stored context on a tap, with
 * the same false flag the sign-up listener passes.
 */
package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.views.activities.updateForgetPassword.ActivityUpdateForgetPassword;

import app.ui.util.DialogUtils;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public ForgetPasswordClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.launchActivity(this.presenter.context, ActivityUpdateForgetPassword.class, false);
    }
}
