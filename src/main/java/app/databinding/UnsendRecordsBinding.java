/*
 * Concrete binding for the unsent-records screen. It maps a four-slot view array, links the
 * included toolbar as a child binding, and forwards invalidate, pending checks and rebinds to it.
 * It evaluates no expressions itself: its flag only marks that a pass is due, and executeBindings
 * clears it before running the toolbar's work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.status2.StatusViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class UnsendRecordsBinding extends RecordListBinding  {

    /**
     * Root slot 0 includes the toolbar at slot 1, and the recycler and the empty-state text map by
     * id to slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.unsend_recycler, 2);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.textNoRecord, 3);
    }
    /**
     * Root RelativeLayout from slot 0.
     */
    public final android.widget.RelativeLayout mboundView0;

    public UnsendRecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnsendRecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included toolbar.
        super(bindingComponent, root, 1
            , (com.pk.pitb.gov.cylero.widgets.CustomTextView) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so the invalidate and execute calls below reach
        // it.
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x4 and invalidates the toolbar too.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this binding sets.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar means this binding reports pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(StatusViewModel ListModel) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is accepted and routed to setListModel; other ids return false.
        if (1 == variableId) {
            setListModel((StatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
