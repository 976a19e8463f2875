/*
 * Closes the screen on click by finishing the activity stored as the view model's context, which
 * must be an AppCompatActivity or the cast throws.
 */
package app.login2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final LoginViewModel viewModel;

    public BackButtonListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ((AppCompatActivity) this.viewModel.context).finish();
    }
}
