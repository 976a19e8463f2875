package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.status.StatusPresenter;

import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Base for the application status screen: a toolbar include, the list of applications and an
 * empty-state text.
 */
public abstract class ApplicationStatusBinding extends ViewDataBinding {

	/**
	 * Keeps the views that mapBindings found; the local field count goes to ViewDataBinding
	 * unchanged.
	 */
	public ApplicationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView applicationsList
		, TextView noDataView
		, app.databinding.ToolbarBinding toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.applicationsList = applicationsList;
		this.noDataView = noDataView;
		this.toolbar = toolbar;
	}
	public final RecyclerView applicationsList;
	public final TextView noDataView;
	public final app.databinding.ToolbarBinding toolbar;
	/**
	 * Set by setViewModel; no expression of the layout reads it.
	 */
	public StatusPresenter viewModel;

	/**
	 * The shown subclass only stores the presenter and requests no rebind for it.
	 */
	public abstract void setViewModel(StatusPresenter viewModel);

	public static ApplicationStatusBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and returns this base type.
		return inflateInternal(inflater, R.layout.activity_application_status, null, false, null);
	}

}
