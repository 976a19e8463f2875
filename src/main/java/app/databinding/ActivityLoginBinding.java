/*
 * Connects the login form's clickable views to handlers built from a LoginPresenter. setViewModel
 * stores the presenter, sets bit 0x1 and asks for a rebind. executeBindings later reads and clears
 * the flags under the lock. If either the model bit or the all bit is set, it builds a fresh set
 * of listeners and sets one on each of seven views. The two text inputs are only mapped through
 * their ids and get no listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.login.BiometricLoginClickListener;
import app.login.CnicSubmitClickListener;
import app.login.ForgetPasswordClickListener;
import app.login.LanguageClickListener;
import app.login.LoginPresenter;
import app.login.PasswordVisibilityClickListener;
import app.login.SignUpClickListener;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Binds the login form's click handlers to a LoginPresenter. Slots 1 to 7 are views the layout
 * binds, and slots 8 and 9 are views that only have an id.
 */
public class ActivityLoginBinding extends LoginLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_cnic_no, 8);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_password, 9);
    }
    public final android.widget.ScrollView mboundView0;
    public final android.widget.Button submitButton;
    public final android.widget.TextView forgotPassword;
    public final android.widget.TextView signUp;

    public ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in 0, seven bound views in 1 to 7, and the two inputs in 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.radioEnglish.setTag(null);
        this.radioUrdu.setTag(null);
        // The "hide" tag is the toggle's starting state, which PasswordVisibilityClickListener reads.
        this.passwordToggle.setTag("hide");
        this.layoutBiometric.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.forgotPassword = (android.widget.TextView) bindings[6];
        this.forgotPassword.setTag(null);
        this.signUp = (android.widget.TextView) bindings[7];
        this.signUp.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the all bit so the first run of executeBindings sets every listener, null ones too
        // while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit, 0x1 the model bit; the 0x3 mask covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        // The rebind is only scheduled; listeners change on the next executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((LoginPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setViewModel that lands
            // after the read sets the bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPresenter viewModel = this.viewModel;
        // Example: after construction the flags are 0x2, so 0x2 & 0x3 is non-zero and, with no
        // model yet, every listener is set to null. After setViewModel(p) the flags are 0x1 and
        // the listeners are rebuilt from p.
        long viewModelDirty = dirtyFlags & 0x3L;
        CnicSubmitClickListener cnicSubmit = null;
        ForgetPasswordClickListener forgetPassword = null;
        SignUpClickListener signUpClick = null;
        BiometricLoginClickListener biometricLogin = null;
        PasswordVisibilityClickListener passwordVisibility = null;
        LanguageClickListener languageClick = null;
        // A null model clears the listeners, so views never keep handlers for an old model.
        if (viewModelDirty != 0 && viewModel != null) {
            // Each listener is built anew on every dirty run, bound to the model read at the start
            // of this run.
            cnicSubmit = new CnicSubmitClickListener(viewModel);
            forgetPassword = new ForgetPasswordClickListener(viewModel);
            signUpClick = new SignUpClickListener(viewModel);
            biometricLogin = new BiometricLoginClickListener(viewModel);
            passwordVisibility = new PasswordVisibilityClickListener(viewModel);
            // The language handler is one shared instance and takes no model.
            languageClick = LanguageClickListener.INSTANCE;
        }
        // When neither bit is set, the views keep the listeners they already have.
        if (viewModelDirty != 0) {
            this.radioEnglish.setOnClickListener(languageClick);
            this.radioUrdu.setOnClickListener(languageClick);
            this.passwordToggle.setOnClickListener(passwordVisibility);
            this.submitButton.setOnClickListener(cnicSubmit);
            this.layoutBiometric.setOnClickListener(biometricLogin);
            this.forgotPassword.setOnClickListener(forgetPassword);
            this.signUp.setOnClickListener(signUpClick);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
