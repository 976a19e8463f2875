package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.status2.StatusViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Base for a list screen that has a toolbar include, a recycler and an empty-state text.
 */
public abstract class RecordListBinding extends ViewDataBinding {

	/**
	 * A constant 0 that no code in this class reads.
	 */
	public static final int ZERO;

	static {
		ZERO = 0;
	}

	public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.pk.pitb.gov.cylero.widgets.CustomTextView textNoRecord
		, app.databinding.ToolbarBinding toolbar
		, androidx.recyclerview.widget.RecyclerView unsendSrecycler
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textNoRecord = textNoRecord;
		this.toolbar = toolbar;
		this.unsendSrecycler = unsendSrecycler;
	}
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView textNoRecord;
	/**
	 * The model setter, declared in the middle of the fields. Subclasses decide whether the model
	 * is used.
	 */
	public abstract void setListModel(StatusViewModel listModel);

	public final app.databinding.ToolbarBinding toolbar;
	public final androidx.recyclerview.widget.RecyclerView unsendSrecycler;

	public static RecordListBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_unsend, null, false, null);
	}
}
