/*
 * Toggles the password field between plain and masked text and keeps the eye icon in step. The
 * toggle view's tag alone records which state is current.
 */
package app.login;

import android.text.InputType;
import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public PasswordVisibilityClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be preset, since getTag() is dereferenced. Any value other than "hide"
        // counts as shown, so the tap masks the field.
        if (presenter.binding.passwordToggle.getTag().equals("hide")) {
            presenter.binding.passwordToggle.setTag("show");
            presenter.binding.passwordToggle.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
            // TYPE_CLASS_TEXT alone reveals the characters; adding TYPE_TEXT_VARIATION_PASSWORD
            // masks them again.
            presenter.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            presenter.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            presenter.binding.passwordToggle.setTag("hide");
            presenter.binding.passwordToggle.setImageResource(R.drawable.ic_outline_remove_red_eye_24);
        }
    }
}
