/*
 * Opens the sign-up activity from the presenter's stored context on a tap, with the same false
 * flag the forgotten-password listener uses.
 */
package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.views.activities.signup.ActivitySignUp;

import app.ui.util.DialogUtils;

public final class SignUpClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public SignUpClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.launchActivity(this.presenter.context, ActivitySignUp.class, false);
    }
}
