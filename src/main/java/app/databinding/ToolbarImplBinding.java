/*
 * Maps the toolbar layout into ToolbarBinding's back button and title fields; the layout has no
 * variables or expressions. Its dirty flags exist only so a containing binding can see whether it
 * still has a pass to run. The container does this through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Toolbar binding with no expressions. Slot 0 is the root, 1 and 2 are views that only have an id.
 */
public class ToolbarImplBinding extends ToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.backButton, 1);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.titleView, 2);
    }
    public final android.widget.RelativeLayout mboundView0;

    public ToolbarImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, the back button in 1 and the title in 2, both children found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ToolbarImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero bit is enough to keep the binding pending until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
