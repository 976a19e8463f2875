/*
 * Concrete binding for the upload screen. It maps a nine-slot view array and links two included
 * layouts, the toolbar and the image picker, as child bindings. It forwards every invalidate,
 * pending check and rebind to both children. It binds no expressions of its own: its dirty flag
 * only marks that a pass is due, and executeBindings clears the flag and then runs the children's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.upload.UploadViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public class ImagePickerFormBinding extends ImagePickerBinding  {

    /**
     * Root slot 0 includes the toolbar at slot 2, and slot 1, the picker container, includes the
     * image-pick layout at slot 3; view ids fill slots 4 to 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"image_pick_layout"},
            new int[] {3},
            new int[] {com.pk.pitb.gov.cylero.benefits.R.layout.image_pick_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.dropdownlayout, 4);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.dragDownTitle, 5);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.downArrow, 6);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.parent_images_picker, 7);
        sViewsWithIds.put(com.pk.pitb.gov.cylero.benefits.R.id.btnSubmitdocs, 8);
    }
    /**
     * Root LinearLayout from slot 0.
     */
    public final android.widget.LinearLayout mboundView0;

    public ImagePickerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the picker container, two includes and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImagePickerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is the two included bindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.pk.pitb.gov.cylero.widgets.CustomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (app.databinding.BaseImagePickBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (app.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the image-pick binding as a child of this one.
        setContainedBinding(this.imagesPicker);
        // Slot 1 is a tagged view because it hosts an include; its tag is cleared after mapping.
        this.imagesPickerLayout.setTag(null);
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x8 and cascades the invalidation to both
        // children.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(toolbar);
        // Both included layouts run their pending bindings as part of this pass, the toolbar
        // first.
        executeBindingsOn(imagesPicker);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this binding ever sets.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        imagesPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child keeps this binding reporting pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (imagesPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setImagePickModel(UploadViewModel Model) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is routed to setImagePickModel and reported as handled; any other id is rejected.
        if (1 == variableId) {
            setImagePickModel((UploadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched here.
        return false;
    }
}
