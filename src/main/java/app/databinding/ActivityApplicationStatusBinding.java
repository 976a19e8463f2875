/*
 * Wires the application status layout's views into the fields of ApplicationStatusBinding and
 * keeps the included toolbar's binding in step with this one. The public constructor has
 * mapBindings walk the view tree into a four-slot array. The private constructor casts those slots
 * into fields and links the toolbar as a child binding. Invalidating, checking for pending work
 * and running bindings each pass on to the toolbar, so a rebind of the screen also rebinds its
 * title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.status.StatusPresenter;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Binding for the application status list. It has no expressions of its own and only drives the
 * included toolbar.
 */
public class ActivityApplicationStatusBinding extends ApplicationStatusBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is 0, the toolbar include is 1, the list is 2 and the empty text 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the slot whose include is registered, the root; the toolbar layout's binding
        // fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.applicationsList, 2);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.noDataView, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public ActivityApplicationStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityApplicationStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar to this binding as the binding that contains it.
        setContainedBinding(this.toolbar);
        // Tagging the root lets DataBindingUtil find this binding again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the flags; clearing them is what turns
            // hasPendingBindings false for this binding.
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, since its bindings run only through executeBindingsOn
        // here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding's own flags are set or the toolbar still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StatusPresenter ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model; any other id returns false to say it was not taken.
        if (1 == variableId) {
            setViewModel((StatusPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
