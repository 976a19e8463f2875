/*
 * Hosts a password form. onCreate drops the window title, binds the layout and links a
 * LoginViewModel to the binding in both directions. onResume then registers the activity as
 * BaseApplication.currentActivity.
 */
package com.pk.pitb.gov.cylero.views.activities.updateForgetPassword;

import android.os.Bundle;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.login2.LoginViewModel;
import app.databinding.PasswordFormBinding;

public class ActivityUpdateForgetPassword extends BaseActivity {
    public PasswordFormBinding binding;
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityUpdateForgetPassword.this, R.layout.activity_updaetforgetpassword);
        viewModel = new LoginViewModel(getApplication(), ActivityUpdateForgetPassword.this);
        binding.setPasswordModel(viewModel);
        viewModel.binding = binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.currentActivity = this;
    }
}
