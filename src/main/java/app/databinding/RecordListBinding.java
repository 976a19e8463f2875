/*
 * Abstract binding for the screen listing unsent records. It holds the empty-state text, the
 * included toolbar binding and the recycler view, and inflate builds it from the unsent-records
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.status2.StatusViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public abstract class RecordListBinding extends ViewDataBinding {

	public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.pk.pitb.gov.cylero.widgets.CustomTextView textNoRecord
		, app.databinding.ToolbarBinding toolbar
		, androidx.recyclerview.widget.RecyclerView unsendRecycler
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textNoRecord = textNoRecord;
		this.toolbar = toolbar;
		this.unsendRecycler = unsendRecycler;
	}
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView textNoRecord;
	/**
	 * The subclass receives a StatusViewModel through this setter.
	 */
	public abstract void setListModel(StatusViewModel listModel);

	public final app.databinding.ToolbarBinding toolbar;
	public final androidx.recyclerview.widget.RecyclerView unsendRecycler;

	public static RecordListBinding inflate(LayoutInflater inflater) {
		// No parent and no attach; the caller decides where the root goes.
		return inflateInternal(inflater, R.layout.activity_unsend, null, false, null);
	}
}
