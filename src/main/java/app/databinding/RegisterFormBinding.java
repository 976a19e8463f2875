/*
 * Concrete binding for the registration screen. It maps an eleven-slot view array, exposes the
 * root scroll view and the register button, and wires four click targets from a RegisterViewModel:
 * back, both password toggles and register. setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes both bits under the lock and replaces every listener when either bit
 * is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.register.BackClickListener;
import app.register.ConfirmPasswordToggleListener;
import app.register.PasswordToggleListener;
import app.register.RegisterClickListener;
import app.register.RegisterViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class RegisterFormBinding extends AuthFormBinding  {

    /**
     * Ids map the logo, the layout and the four inputs to slots 5 to 10; slots 0 to 4 are tagged
     * views: root, password toggle, confirm toggle, register button and back button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.iv_mainLogo, 5);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.relativeLayout, 6);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_cnic_no, 7);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_phone, 8);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_password, 9);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_password_again, 10);
    }
    public final android.widget.ScrollView mboundView0;
    public final android.widget.Button registerButton;

    public RegisterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RegisterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the casts pull back, both toggles, the inputs, the logo and the
        // layout out of their slots in the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.backButton.setTag(null);
        // Unlike the other tagged views, the toggles keep a tag: their mapping tag is replaced by
        // "hide" as their starting value.
        this.confirmPasswordToggle.setTag("hide");
        this.passwordToggle.setTag("hide");
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton = (android.widget.Button) bindings[3];
        this.registerButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 0x2, so the first pass wires all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(RegisterViewModel ViewModel) {
        // Stores the model, then sets bit 0x1 and requests a rebind; the listeners change on the
        // next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.viewModel;
        BackClickListener backClick = null;
        // Mask 0x3 joins the model bit and the invalidate bit; for example, flags of 0x2 after
        // construction give 0x2 & 0x3 = 0x2, so the listeners are set.
        long viewModelDirty = dirtyFlags & 0x3L;
        PasswordToggleListener togglePassword;
        ConfirmPasswordToggleListener toggleConfirmedPassword;
        RegisterClickListener registerClick;
        // Each non-null model gets fresh register and toggle listeners, while the back listener is
        // a shared instance that does not take the model.
        if (viewModelDirty != 0 && viewModel != null) {
            registerClick = new RegisterClickListener(viewModel);
            togglePassword = new PasswordToggleListener(viewModel);
            backClick = BackClickListener.instance;
            toggleConfirmedPassword = new ConfirmPasswordToggleListener(viewModel);
        } else {
            togglePassword = null;
            registerClick = null;
            toggleConfirmedPassword = null;
        }
        // All four views are updated together, so none keeps a listener tied to an old model.
        if (viewModelDirty != 0) {
            this.backButton.setOnClickListener(backClick);
            this.confirmPasswordToggle.setOnClickListener(toggleConfirmedPassword);
            this.passwordToggle.setOnClickListener(togglePassword);
            this.registerButton.setOnClickListener(registerClick);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // A non-null value that is not a RegisterViewModel fails the cast with
            // ClassCastException.
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
