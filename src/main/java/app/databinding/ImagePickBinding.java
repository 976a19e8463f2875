/*
 * Data-binding holder for the image-pick layout: it maps four views by id into slots, passes them
 * to BaseImagePickBinding, and, like the other bindings, keeps only a pending flag since it has no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

public class ImagePickBinding  extends BaseImagePickBinding{

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
     * mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.onClickImagePick, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.textImageLabel, 4);
    }

    public ImagePickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImagePickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the static map: 0 container, 3 image, 2 onClickImagePick, 4
        // textImageLabel, 1 textTitle; a view of another type throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (ImageView)bindings[3], (ImageView)bindings[2], (CustomTextView)bindings[4], (CustomTextView)bindings[1]);
        this.container.setTag(null);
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
