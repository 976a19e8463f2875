/*
 * Abstract binding for a list item layout that keeps only its root LinearLayout as a field; the
 * subclass passes in the recycler and image views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChildListBinding extends ViewDataBinding {

	public ChildListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView childrecyler
		, android.widget.LinearLayout rootLayout
		, android.widget.ImageView itemImage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
	public final android.widget.LinearLayout rootLayout;
}
