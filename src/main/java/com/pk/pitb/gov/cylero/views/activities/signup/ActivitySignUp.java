/*
 * Shows the sign-up form bound to a RegisterViewModel, which is given both this activity and the
 * layout binding. A CnicTextWatcher is attached to the CNIC field so input is handled as it is
 * typed, and onResume records this activity as BaseApplication.currentActivity.
 */
package com.pk.pitb.gov.cylero.views.activities.signup;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.AuthFormBinding;
import app.ui.util.CnicTextWatcher;
import app.register.RegisterViewModel;

public class ActivitySignUp extends BaseActivity {
    public AuthFormBinding binding;
    public RegisterViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseApplication.currentActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature can't be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        viewModel = new RegisterViewModel(getApplication(), this);
        binding.setViewModel(viewModel);
        viewModel.binding = binding;
        EditText cnicInput = binding.cnicInput;
        cnicInput.addTextChangedListener(new CnicTextWatcher(viewModel.context, cnicInput, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.currentActivity = this;
    }
}
