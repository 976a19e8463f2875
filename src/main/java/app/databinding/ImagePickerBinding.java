/*
 * Abstract binding for the document upload screen. It holds the dropdown row and its title, the
 * two image-picker containers, and the included toolbar and image-pick bindings. inflate builds it
 * from the upload layout, and a subclass receives an UploadViewModel through setImagePickModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.upload.UploadViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public abstract class ImagePickerBinding extends ViewDataBinding {

	/**
	 * Receives views cast from the subclass's bindings array; the included layouts arrive as their
	 * own binding objects.
	 */
	public ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.Button btnSubmitdocs
		, android.widget.ImageView downArrow
		, com.pk.pitb.gov.cylero.widgets.CustomTextView dragDownTitle
		, android.widget.RelativeLayout dropdownlayout
		, app.databinding.BaseImagePickBinding imagesPicker
		, android.widget.LinearLayout imagesPickerLayout
		, android.widget.LinearLayout parentImagesPicker
		, app.databinding.ToolbarBinding toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dragDownTitle = dragDownTitle;
		this.dropdownlayout = dropdownlayout;
		this.imagesPicker = imagesPicker;
		this.imagesPickerLayout = imagesPickerLayout;
		this.parentImagesPicker = parentImagesPicker;
		this.toolbar = toolbar;
	}
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView dragDownTitle;
	public final android.widget.RelativeLayout dropdownlayout;
	/**
	 * Child binding of the included image-pick layout; the subclass links it, invalidates it and
	 * runs its bindings along with its own.
	 */
	public final app.databinding.BaseImagePickBinding imagesPicker;
	public final android.widget.LinearLayout imagesPickerLayout;
	public final android.widget.LinearLayout parentImagesPicker;
	public final app.databinding.ToolbarBinding toolbar;

	public abstract void setImagePickModel(UploadViewModel model);

	/**
	 * Inflates with no parent and no attach, leaving the caller to place the root view.
	 */
	public static ImagePickerBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_uploadfiles, null, false, null);
	}
}
