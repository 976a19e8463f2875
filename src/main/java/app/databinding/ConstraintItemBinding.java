/*
 * Data-binding holder for a layout whose only bound view is a ConstraintLayout root, with no
 * variables or observable fields; its dirty flag just records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pk.pitb.gov.cylero.benefits.R;

public class ConstraintItemBinding extends  SimpleBinding {

    public final ConstraintLayout mboundView0;
    /**
     * Starts as -1 (all bits set) so the binding reads as pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root at index 0, with no include layouts or id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets data binding look this object up again from the view.
        root.setTag(R.id.dataBinding,this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Marks everything dirty (flag 1) under the lock, then asks for a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
