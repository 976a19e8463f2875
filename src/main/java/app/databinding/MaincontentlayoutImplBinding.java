/*
 * Maps the main content layout into MaincontentlayoutBinding's fields: the root, the included
 * title bar and the container that screens fill. The title bar is a child binding. Invalidating,
 * checking for pending work and running bindings all go on to it after this binding's own flags.
 * This binding has no variables or expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Main content binding with no expressions; it only drives the included title bar.
 */
public class MaincontentlayoutImplBinding extends MaincontentlayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root is 0, the toolbar include is 1 and the container is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include belongs to the root slot 0, and its binding fills slot 1 as a
        // ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.container, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public MaincontentlayoutImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MaincontentlayoutImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container from slot 2 and the title bar from slot 1 become the base class's fields.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding as its container before invalidateAll reaches it.
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags before the title bar runs; it has nothing of its own to
            // bind.
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included title bar
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title bar here makes its bindings run again on the next pass through
        // executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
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
