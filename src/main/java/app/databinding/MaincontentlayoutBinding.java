package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the drawer's main content: a title bar include and the container that screens fill.
 */
public abstract class MaincontentlayoutBinding extends ViewDataBinding {

	/**
	 * Keeps the container and the title bar's include binding; nothing is bound here.
	 */
	public MaincontentlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout container
		, app.databinding.ToolbarBinding titleBar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.titleBar = titleBar;
	}
	public final FrameLayout container;
	public final app.databinding.ToolbarBinding titleBar;

}
