/*
 * Abstract binding for the password change layout. It holds the back button, both password inputs
 * and the LoginViewModel that the subclass turns into click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.login2.LoginViewModel;

public abstract class PasswordFormBinding extends ViewDataBinding {

	public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button backButton
		, EditText passwordInput
		, EditText confirmPasswordInput
		, ImageView mainLogo
		, RelativeLayout relativeLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.passwordInput = passwordInput;
		this.confirmPasswordInput = confirmPasswordInput;
	}
	public final Button backButton;
	public final EditText passwordInput;
	public final EditText confirmPasswordInput;
	/**
	 * Written by setPasswordModel; it is null until set, which leaves the buttons without
	 * listeners.
	 */
	public LoginViewModel model;

	public abstract void setPasswordModel(LoginViewModel model);

}
