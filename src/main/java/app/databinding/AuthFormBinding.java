/*
 * Abstract binding for a registration form. It holds the back button, the two password-visibility
 * toggle images and four text inputs, plus the RegisterViewModel that a subclass uses to build
 * click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.register.RegisterViewModel;

public abstract class AuthFormBinding extends ViewDataBinding {

	/**
	 * Parameters arrive already cast from the subclass's mapped bindings array.
	 */
	public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button backButton
		, ImageView confirmPasswordToggle
		, ImageView passwordToggle
		, EditText cnicInput
		, EditText passwordInput
		, EditText confirmPasswordInput
		, EditText phoneInput
		, ImageView mainLogo
		, RelativeLayout relativeLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.confirmPasswordToggle = confirmPasswordToggle;
		this.passwordToggle = passwordToggle;
		this.cnicInput = cnicInput;
		this.passwordInput = passwordInput;
		this.confirmPasswordInput = confirmPasswordInput;
		this.phoneInput = phoneInput;
	}
	public final Button backButton;
	public final ImageView confirmPasswordToggle;
	public final ImageView passwordToggle;
	public final EditText cnicInput;
	public final EditText passwordInput;
	public final EditText confirmPasswordInput;
	public final EditText phoneInput;
	/**
	 * Set through setViewModel and read at rebind time; it may be null.
	 */
	public RegisterViewModel viewModel;

	/**
	 * The implementation stores the model, flags it dirty and requests a rebind.
	 */
	public abstract void setViewModel(RegisterViewModel viewModel);

}
