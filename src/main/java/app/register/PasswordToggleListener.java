/*
 * Switches the password field between masked and plain text, using the toggle view's tag as the
 * state. A tag of "hide" shows the text, sets the filled eye icon and stores "show". Any other tag
 * masks the text again, sets the outline icon and stores "hide".
 */
package app.register;

import android.text.InputType;
import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final RegisterViewModel viewModel;

    public PasswordToggleListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.binding.passwordToggle.getTag().equals("hide")) {
            viewModel.binding.passwordToggle.setTag("show");
            viewModel.binding.passwordToggle.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
            viewModel.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        // Masking needs both the text class and the password variation flag, because the class
        // alone shows plain text.
        viewModel.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewModel.binding.passwordToggle.setTag("hide");
        viewModel.binding.passwordToggle.setImageResource(R.drawable.ic_outline_remove_red_eye_24);
    }
}
