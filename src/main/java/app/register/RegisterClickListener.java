/*
 * Checks the registration form (CNIC, mobile number, password and confirmation) and, when every
 * check passes, sends it through ApiService.UserRegistration with the RegisterViewModel as
 * callback target. The checks run in order: all four fields filled, valid CNIC, valid mobile
 * number, matching passwords, password at least 8 characters, and network available. The first
 * failure picks the error string, and every failure path ends in the same dialog at the bottom.
 * The request path returns early and leaves its progress dialog for RegisterViewModel to dismiss.
 */
package app.register;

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

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterViewModel viewModel;

    public RegisterClickListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        int message = 0;
        boolean valid = false;
        // If any of the first three fields is empty the form is invalid. The confirmation field is
        // tested only after those three pass, and an empty confirmation has the same result.
        if (!(AppUtils.isFieldFilled(viewModel.binding.cnicInput)) || !(AppUtils.isFieldFilled(viewModel.binding.phoneInput)) || !(AppUtils.isFieldFilled(viewModel.binding.passwordInput))) {
            valid = false;
        } else {
            valid = true;
            if (!(AppUtils.isFieldFilled(viewModel.binding.confirmPasswordInput))) {
                valid = false;
            }
        }
        if (valid) {
            if (!AppUtils.isValidCnic(viewModel.binding.cnicInput)) {
                message = R.string.cnicvalidationError;
            } else if (!AppUtils.isValidMobileNumber(viewModel.binding.phoneInput.getText().toString())) {
                message = R.string.phonevalidationError;
            } else if (!viewModel.binding.passwordInput.getText().toString().equals(viewModel.binding.confirmPasswordInput.getText().toString())) {
                message = R.string.passwordnotmatch;
            } else if (viewModel.binding.passwordInput.length() < 8) {
                message = R.string.passwordError;
            } else if (NetworkUtils.getInstance(BaseApplication.currentActivity).isNetworkAvailable()) {
                AppUtils.hideKeyboard((Activity) viewModel.context);
                DialogUtils.showProgressDialog(BaseApplication.currentActivity);
                ApiService apiService = new ApiClient().apiService;
                HashMap<String, String> requestParams = new HashMap<>();
                // Dashes are removed from the CNIC, so 12345-1234567-1 is sent as
                // 1234512345671.
                requestParams.put("cnic_no", viewModel.binding.cnicInput.getText().toString().replace("-", ""));
                requestParams.put("password", viewModel.binding.passwordInput.getText().toString());
                // The mobile number is sent exactly as typed, while the CNIC has its dashes
                // removed.
                requestParams.put("mobile_no", viewModel.binding.phoneInput.getText().toString());
                requestParams.put("password_confirmation", viewModel.binding.confirmPasswordInput.getText().toString());
                // Request code 10001 is passed here, where the password form passes 10000.
                apiService.UserRegistration(AppUtils.getHeaders(viewModel.binding.getRoot().getContext()), requestParams).enqueue(new ApiCallback<>(viewModel, 10001, viewModel.context));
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
