/*
 * Abstract binding for an image-pick layout: the constructor hands the root view and local field
 * count to ViewDataBinding and keeps the container and image views as public fields for subclasses
 * and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pk.pitb.gov.cylero.widgets.CustomTextView;

public abstract class BaseImagePickBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final ImageView image;

    public BaseImagePickBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView image, ImageView onClickImagePick, CustomTextView textImageLabel, CustomTextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }
}
