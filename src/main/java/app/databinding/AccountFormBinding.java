/*
 * Abstract binding for a form screen. It holds the form's text inputs, its two dropdown rows and
 * their titles, an image and the included toolbar binding, plus the ObservationViewModel that the
 * concrete subclass turns into click listeners. A subclass constructor maps the inflated views and
 * passes them up. Callers then hand over the model through setAccountModel. inflate creates the
 * binding from the layout resource through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.observation.form.ObservationViewModel;

import com.pk.pitb.gov.cylero.benefits.R;

public abstract class AccountFormBinding extends ViewDataBinding {

	/**
	 * Receives views the subclass has already cast from its mapped bindings array;
	 * _localFieldCount tells the base class how many observable slots to track.
	 */
	public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView downArrow
		, android.widget.ImageView downArrow1
		, android.widget.ImageView downArrowMobileOperator
		, android.widget.ImageView downArrowMobileOperator1
		, com.pk.pitb.gov.cylero.widgets.CustomTextView dragDownTitle
		, android.widget.RelativeLayout dropDownLayoutMobileOperator
		, android.widget.RelativeLayout dropdownlayout
		, com.pk.pitb.gov.cylero.widgets.CustomTextView dropownTitleMobileOperator
		, android.widget.EditText etAccountno
		, android.widget.EditText etBranchCode
		, android.widget.EditText etCnicNo
		, android.widget.EditText etLastcollaboration
		, android.widget.EditText etName
		, android.widget.EditText etOrganization
		, android.widget.EditText etPhone
		, android.widget.ImageView image
		, android.widget.RelativeLayout relativeLayout
		, com.pk.pitb.gov.cylero.widgets.CustomTextView text
		, app.databinding.ToolbarBinding toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.text = text;
		this.dragDownTitle = dragDownTitle;
		this.dropDownLayoutMobileOperator = dropDownLayoutMobileOperator;
		this.dropdownlayout = dropdownlayout;
		this.dropownTitleMobileOperator = dropownTitleMobileOperator;
		this.etName = etName;
		this.etPhone = etPhone;
		this.etCnicNo = etCnicNo;
		this.etOrganization = etOrganization;
		this.etAccountno = etAccountno;
		this.etBranchCode = etBranchCode;
		this.image = image;
		this.toolbar = toolbar;
	}
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView text;
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView dragDownTitle;
	public final android.widget.RelativeLayout dropDownLayoutMobileOperator;
	public final android.widget.RelativeLayout dropdownlayout;
	public final com.pk.pitb.gov.cylero.widgets.CustomTextView dropownTitleMobileOperator;
	public final android.widget.EditText etName;
	public final android.widget.EditText etPhone;
	public final android.widget.EditText etCnicNo;
	public final android.widget.EditText etOrganization;
	public final android.widget.EditText etAccountno;
	public final android.widget.EditText etBranchCode;
	public final android.widget.ImageView image;
	/**
	 * The implementation stores the model, marks it dirty and schedules a rebind, so the click
	 * listeners are rebuilt on the next pass.
	 */
	public abstract void setAccountModel(ObservationViewModel model);

	/**
	 * Last model given to setAccountModel, read at the start of each rebind; it may be null, and
	 * then the listeners are cleared.
	 */
	public ObservationViewModel model;
	public final app.databinding.ToolbarBinding toolbar;

	/**
	 * Inflates with no parent, without attaching and with the default binding component; the
	 * library creates the concrete binding registered for this layout.
	 */
	public static AccountFormBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_worker_detail, null, false, null);
	}
}
