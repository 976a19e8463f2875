/*
 * Login screen that binds its layout to a LoginPresenter, formats the CNIC field as it is typed,
 * preselects the current language's radio button, and on each resume shows the biometric option
 * only when it is available.
 */
package com.pk.pitb.gov.cylero.views.activities.login;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.databinding.LoginLayoutBinding;
import app.login.LoginPresenter;
import app.ui.util.BiometricHelper;
import app.ui.util.CnicTextWatcher;
import app.ui.util.LanguageUtils;

public class ActivityLogin extends BaseActivity {


    public LoginLayoutBinding loginBinding;
    public LoginPresenter loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to be called before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loginViewModel = new LoginPresenter(getApplication(), this);
        loginBinding.setViewModel(loginViewModel);
        // The presenter reaches the views through this field, so it is assigned before the watcher
        // below reads it.
        loginViewModel.binding = loginBinding;
        loginViewModel.binding.cnicInput.addTextChangedListener(new CnicTextWatcher(loginViewModel.context, loginViewModel.binding.cnicInput, null));


        //Check the radio button of the current language
        if(LanguageUtils.getLanguage(this).equals("en"))
            loginViewModel.binding.radioEnglish.setChecked(true);
        else
            loginViewModel.binding.radioUrdu.setChecked(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.currentActivity = ActivityLogin.this;

        // Rebuilt on every resume with the current activity, so biometric availability is checked
        // again each time the screen returns.
        loginViewModel.biometricManager = new BiometricHelper(BaseApplication.currentActivity, loginViewModel);
        boolean biometricAvailable = loginViewModel.biometricManager.isBiometricAvailable();
        loginViewModel.binding.layoutBiometric.setVisibility(biometricAvailable ? View.VISIBLE : View.GONE);
    }





}
