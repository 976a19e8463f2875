/*
 * Concrete binding for the account form. It maps the inflated view tree into fixed array slots,
 * links the included toolbar binding, and wires the two dropdown rows and the submit button to
 * listeners built from an ObservationViewModel. State lives in mDirtyFlags: setAccountModel sets
 * bit 0x2, invalidateAll sets bit 0x4, and executeBindings takes and clears both under the
 * object's lock before touching views. The toolbar's pending work is invalidated, checked and
 * executed alongside this binding's, so callers can treat the pair as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.observation.form.DropdownClickListener;
import app.observation.form.ObservationViewModel;
import app.observation.form.SubmitClickListener;

import com.pk.pitb.gov.cylero.benefits.R;

public class AccountFormImplBinding extends AccountFormBinding  {

    /**
     * Static layout metadata shared by every instance: root slot 0 includes the toolbar at slot 4,
     * and sViewsWithIds maps view ids to slots 5 to 20 of the 21-entry bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_name, 5);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.dropownTitleMobileOperator, 6);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.downArrowMobileOperator1, 7);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.downArrowMobileOperator, 8);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_phone, 9);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_cnic_no, 10);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_organization, 11);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_lastcollaboration, 12);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.relativeLayout, 13);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.dragDownTitle, 14);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.downArrow1, 15);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.downArrow, 16);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_branchCode, 17);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.et_accountno, 18);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.text, 19);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.image, 20);
    }
    /**
     * Root LinearLayout from slot 0 and the submit button from slot 3; the base class has no
     * fields for them, so they live here.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.Button mboundView3;

    /**
     * mapBindings walks the root once and returns the 21-slot array that the private constructor
     * unpacks.
     */
    public AccountFormImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 3 are tagged views rather than id-mapped ones: the two dropdown rows and the
     * submit button.
     */
    private AccountFormImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.pk.pitb.gov.cylero.widgets.CustomTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.pk.pitb.gov.cylero.widgets.CustomTextView) bindings[6]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.pk.pitb.gov.cylero.widgets.CustomTextView) bindings[19]
            , (app.databinding.ToolbarBinding) bindings[4]
            );
        // Clear the tags the mapper used to find these views once they are held in fields.
        this.dropDownLayoutMobileOperator.setTag(null);
        this.dropdownlayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set; it replaces the all-ones initial flags with 0x4, so
        // the first executeBindings wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings handles it like a model change
                // because its mask 0x6 covers both bits.
                mDirtyFlags = 0x4L;
        }
        // Cascade so the included toolbar also rebinds everything.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setAccountModel and invalidateAll write the flags under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAccountModel(ObservationViewModel Model) {
        // Store first, then flag bit 0x2 and schedule a rebind; the listeners are not replaced
        // until executeBindings runs.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1, the same id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservationViewModel model = this.model;
        DropdownClickListener dropdownClick = null;
        // Mask 0x6 joins model bit 0x2 and invalidate bit 0x4; for example, after construction the
        // flags are 0x4, and 0x4 & 0x6 = 0x4 is non-zero, so the listeners are wired.
        long modelDirty = dirtyFlags & 0x6L;
        SubmitClickListener submitClick;

        // With a null model both listeners stay null, which removes any earlier click handlers
        // once they are applied below.
        if (modelDirty != 0 && model != null) {
            // New listener objects are built on each dirty pass, and both wrap the same model
            // instance.
            submitClick = new SubmitClickListener(model);
            dropdownClick = new DropdownClickListener(model);
        } else {
            submitClick = null;
        }
        // Views are only touched when a relevant bit was set, so other rebinds keep the listeners
        // already in place.
        if (modelDirty != 0) {

            this.dropDownLayoutMobileOperator.setOnClickListener(dropdownClick);
            this.dropdownlayout.setOnClickListener(dropdownClick);
            this.mboundView3.setOnClickListener(submitClick);
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(toolbar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * bindings run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable this layout accepts; returning false tells the caller the id
        // is unknown here.
        if (1 == variableId) {
            setAccountModel((ObservationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no field change ever requests a rebind through this
        // path.
        return false;
    }
}
