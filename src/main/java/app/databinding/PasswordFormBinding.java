package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.login2.LoginViewModel;

/**
 * Base for the password change form. The logo and relative layout are passed in but not kept.
 */
public abstract class PasswordFormBinding extends ViewDataBinding {

	public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button submitButton
		, EditText oldPasswordInput
		, EditText newPasswordInput
		, ImageView mainLogo
		, RelativeLayout relativeLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
	}
	public final Button submitButton;
	public final EditText oldPasswordInput;
	public final EditText newPasswordInput;
	/**
	 * Set by setPasswordModel and read during executeBindings.
	 */
	public LoginViewModel model;

	public abstract void setPasswordModel(LoginViewModel model);

}
