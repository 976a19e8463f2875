/*
 * Checks the password and confirmation fields in the view model's binding and, when they pass,
 * sends them through ApiService.UserLogin with the LoginViewModel as callback target. The checks
 * run in a fixed order: both fields filled, then equal, then at least 8 characters, then network
 * available. The first failure picks the error string, and a single dialog at the end shows it.
 * Only the request path returns early, and it leaves its progress dialog open for the view model's
 * callbacks to dismiss.
 */
package app.login2;

import android.app.Activity;
import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.network.ApiService;

import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;
import app.ui.util.NetworkUtils;
import app.network.ApiCallback;
import app.network.ApiClient;

import java.util.HashMap;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginViewModel viewModel;

    public LoginClickListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        int message = 0;
        boolean valid = false;
        // Both fields must be non-empty. equalsIgnoreCase against an empty string is true only for
        // empty text, so text made only of spaces counts as filled.
        if (!viewModel.binding.passwordInput.getText().toString().equalsIgnoreCase("")) {
            valid = true;
            if (viewModel.binding.confirmPasswordInput.getText().toString().equalsIgnoreCase("")) {
                valid = false;
            }
        }
        if (valid) {
            if (!viewModel.binding.passwordInput.getText().toString().equals(viewModel.binding.confirmPasswordInput.getText().toString())) {
                message = R.string.passwordnotmatch;
            } else if (viewModel.binding.passwordInput.getText().toString().length() < 8) {
                message = R.string.passwordError;
            } else if (NetworkUtils.getInstance(BaseApplication.currentActivity).isNetworkAvailable()) {
                AppUtils.hideKeyboard((Activity) viewModel.context);
                DialogUtils.showProgressDialog(BaseApplication.currentActivity);
                ApiService apiService = new ApiClient().apiService;
                HashMap<String, String> requestParam = new HashMap<>();
                requestParam.put("password", viewModel.binding.passwordInput.getText().toString());
                requestParam.put("password_confirmation", viewModel.binding.confirmPasswordInput.getText().toString());
                // Request code 10000 and the view model's context go to ApiCallback along with the
                // view model itself.
                apiService.UserLogin(AppUtils.getHeaders(viewModel.binding.getRoot().getContext()), requestParam).enqueue(new ApiCallback<>(viewModel, 10000, viewModel.context));
                return;
            } else {
                message = R.string.networknotavailable;
            }
        } else {
            message = R.string.fieldError;
        }
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", message, 0);
    }
}
