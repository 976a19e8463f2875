/*
 * Concrete binding for the navigation drawer screen. It maps a four-slot array in which the drawer
 * and the navigation view are tagged views and the main content and drawer content are included
 * bindings. Invalidation, pending checks and rebinds are passed to both children. The drawer model
 * is handed straight to the drawer-content binding rather than stored here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.BiometricViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class MainDrawerBinding extends DrawerBaseBinding  {

    /**
     * Root slot 0 includes the main content at slot 2, and the navigation view at slot 1 includes
     * the drawer content at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"maincontentlayout"},
            new int[] {2},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.maincontentlayout});
        sIncludes.setIncludes(1, 
            new String[] {"nav_drawer_content"},
            new int[] {3},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.nav_drawer_content});
    }

    public MainDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Null replaces the id map because every slot is either a tagged view or an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private MainDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor: drawer, main content, navigation view,
        // drawer content.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (app.databinding.MaincontentlayoutBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (app.databinding.NavDrawerContentBinding) bindings[3]
            );
        // Clear the tags the mapper used to locate the drawer and the navigation view.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.mainContentLayout);
        this.navigationView.setTag(null);
        setContainedBinding(this.navDrawerContent);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x8 and invalidates both children, so the first pass rebinds
        // everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(mainContentLayout);
        // The main content runs first, then the drawer content.
        executeBindingsOn(navDrawerContent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mainContentLayout.invalidateAll();
        navDrawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding pending too.
        if (mainContentLayout.hasPendingBindings()) {
            return true;
        }
        if (navDrawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No dirty bit is set in this binding; the model goes only to the drawer-content child.
     */
    @Override
    public void setDrawerModel(BiometricViewModel DrawerModel) {
        // The drawer content binds the biometric row to the model.
        navDrawerContent.setDrawerModel(DrawerModel);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 carries the BiometricViewModel; a non-null value of another type fails the cast
        // with ClassCastException.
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
}
