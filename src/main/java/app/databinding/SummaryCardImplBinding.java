/*
 * Concrete binding for the card layout. It maps a six-slot view array and exposes the root, with
 * no expressions to evaluate. Its only state is mDirtyFlags, which invalidateAll sets to 0x2 and
 * executeBindings clears, and setVariable accepts id 1 for a SplashViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.splash.SplashViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class SummaryCardImplBinding extends SummaryCardBinding  {

    /**
     * Ids map the logo, two images and two texts to slots 1 to 5; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.iv_mainLogo, 1);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.imageView2, 2);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.textView, 3);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.imageView3, 4);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.textView2, 5);
    }

    public SummaryCardImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so null is passed in their place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SummaryCardImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clear the root's mapping tag once it is held in a field.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Drops the all-ones initial flags to 0x2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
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
    public void setSummaryModel(SplashViewModel SummaryModel) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for id 1, so callers treat the variable as handled; any other id returns
        // false.
        if (1 == variableId) {
            setSummaryModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
