/*
 * Binds the dashboard layout, which has no expressions, so it only maps its two views into fields
 * and keeps the dirty-flag bookkeeping that ViewDataBinding needs. inflate creates the view tree
 * without a parent. The constructor then maps the root into slot 0 and the benefits grid into slot
 * 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Dashboard content with no expressions: the grid of top-level benefits. The dashboard puts its
 * root into the drawer's main content container.
 */
public class ActivityDashboardBinding extends ViewDataBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.recyclerView, 1);
    }
    public final android.widget.LinearLayout mboundView0;
    public final RecyclerView recyclerView;

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the caller has to add getRoot() to a container
        // itself.
        return inflateInternal(inflater, R.layout.activity_dashboard, null, false, null);
    }

    public ActivityDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no includes; the grid is found through its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, which is then left without one.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
