/*
 * Switches the confirmation field between masked and plain text, using the toggle view's tag as
 * the state. A tag of "hide" switches to plain text, sets the filled eye icon and stores "show".
 * Any other tag restores masking, sets the outline icon and stores "hide".
 */
package app.register;

import android.text.InputType;
import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;

public final class ConfirmPasswordToggleListener implements View.OnClickListener {
    public final RegisterViewModel viewModel;

    public ConfirmPasswordToggleListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // getTag must return a value here, so the layout has to give the toggle an initial tag.
        if (viewModel.binding.confirmPasswordToggle.getTag().equals("hide")) {
            viewModel.binding.confirmPasswordToggle.setTag("show");
            viewModel.binding.confirmPasswordToggle.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
            viewModel.binding.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        viewModel.binding.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewModel.binding.confirmPasswordToggle.setTag("hide");
        viewModel.binding.confirmPasswordToggle.setImageResource(R.drawable.ic_outline_remove_red_eye_24);
    }
}
