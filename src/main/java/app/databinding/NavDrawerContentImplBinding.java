/*
 * Maps the drawer content's views into NavDrawerContentBinding and sets the BiometricViewModel as
 * the biometric row's click listener. setDrawerModel stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When either bit of the 0x3
 * mask is set, it passes the model it read to the row. The radios, the toggle and the menu list
 * are only mapped by id and get nothing from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.settings.BiometricViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Binds the drawer's biometric row to a BiometricViewModel, which handles its clicks. Slot 1 is
 * the bound row, slots 2 to 5 are views that only have an id.
 */
public class NavDrawerContentImplBinding extends NavDrawerContentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.radioEnglish, 2);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.radioUrdu, 3);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.biometricToggle, 4);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.menuList, 5);
    }
    public final android.widget.LinearLayout mboundView0;

    public NavDrawerContentImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in 0, the bound row in 1, and the id-only views in 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NavDrawerContentImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            );
        // Clears the marker tag mapBindings used to find the row.
        this.biometricRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit, 0x1 the model bit; the 0x3 mask covers both.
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
    public void setDrawerModel(BiometricViewModel DrawerModel) {
        this.drawerModel = DrawerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for the drawer model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setDrawerModel((BiometricViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means a model set after this read sets its bit again
            // and gets another pass.
            mDirtyFlags = 0;
        }
        BiometricViewModel drawerModel = this.drawerModel;
        // The model is the row's click listener; without a model the row has none.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x2, and setDrawerModel(m) makes them 0x3.
            // Since 0x3 & 0x3 is non-zero, the row gets m. A run with neither bit set leaves the
            // row's listener as it was.
            this.biometricRow.setOnClickListener(drawerModel);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
