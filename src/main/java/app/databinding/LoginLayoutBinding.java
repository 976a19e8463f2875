package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.login.LoginPresenter;

/**
 * Base for the login form (activity_login). The constructor receives every view that has an id or
 * a binding slot, but it keeps only the ones exposed as fields.
 */
public abstract class LoginLayoutBinding extends ViewDataBinding {

	/**
	 * The parameters follow the subclass's slot casts: cnicInput and passwordInput are id-only
	 * views, and the other four are bound views.
	 */
	public LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText cnicInput
		, LinearLayout layoutBiometric
		, EditText passwordInput
		, ImageView passwordToggle
		, RadioButton radioEnglish
		, RadioButton radioUrdu
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cnicInput = cnicInput;
		this.layoutBiometric = layoutBiometric;
		this.passwordInput = passwordInput;
		this.passwordToggle = passwordToggle;
		this.radioEnglish = radioEnglish;
		this.radioUrdu = radioUrdu;
	}
	public final EditText cnicInput;
	public final LinearLayout layoutBiometric;
	public final EditText passwordInput;
	public final ImageView passwordToggle;
	public final RadioButton radioEnglish;
	public final RadioButton radioUrdu;
	/**
	 * Set by setViewModel and read during executeBindings.
	 */
	public LoginPresenter viewModel;

	/**
	 * ActivityLoginBinding stores the presenter and schedules a rebind of the click listeners.
	 */
	public abstract void setViewModel(LoginPresenter viewModel);

}
