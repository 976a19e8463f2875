/*
 * Concrete binding for the password change screen. It maps a seven-slot view array, exposes the
 * root and the save button, and wires the back and save buttons to listeners built from a
 * LoginViewModel. setPasswordModel stores the model and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes both bits under the lock and replaces both listeners whenever either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.login2.BackButtonListener;
import app.login2.LoginClickListener;
import app.login2.LoginViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class PasswordChangeBinding extends PasswordFormBinding  {

    /**
     * Ids map the logo, the layout and the two password inputs to slots 3 to 6; slots 0 to 2 are
     * the tagged root, save button and back button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.iv_mainLogo, 3);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.relativeLayout, 4);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_password, 5);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_password_again, 6);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Save button from slot 1; it receives the LoginClickListener.
     */
    public final android.widget.Button saveButton;

    public PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clear the mapping tag on each tagged view once it is held in a field.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton = (android.widget.Button) bindings[1];
        this.saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Moves the flags from all ones to 0x2, so the first pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel model = this.model;
        BackButtonListener backButtonListener = null;
        // Mask 0x3 covers model bit 0x1 and invalidate bit 0x2; for example, a model set right
        // after construction leaves 0x2 | 0x1 = 0x3 pending if no pass ran in between.
        long modelDirty = dirtyFlags & 0x3L;
        LoginClickListener loginClickListener;
        // With a null model both listeners stay null, which removes earlier handlers from the
        // buttons.
        if (modelDirty != 0 && model != null) {
            backButtonListener = new BackButtonListener(model);
            loginClickListener = new LoginClickListener(model);
        } else {
            loginClickListener = null;
        }
        // The buttons are only touched when a relevant bit was set.
        if (modelDirty != 0) {
            this.backButton.setOnClickListener(backButtonListener);
            this.saveButton.setOnClickListener(loginClickListener);
        }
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
    public void setPasswordModel(LoginViewModel Model) {
        // Listeners read the model only in executeBindings, so they change on the next pass, not
        // here.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setPasswordModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
