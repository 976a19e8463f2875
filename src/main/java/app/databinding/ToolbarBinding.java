package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the toolbar include: a back (or menu) button and a title.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

	/**
	 * Keeps the two id-only views; the toolbar binds nothing.
	 */
	public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView backButton
		, TextView titleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.titleView = titleView;
	}
	public final ImageView backButton;
	public final TextView titleView;

}
