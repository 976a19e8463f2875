/*
 * Opens a list dialog for one of two dropdowns on the account form, chosen by the id of the
 * clicked layout. It first points the shared view model at the title view the pick should fill,
 * then passes that view model to the dialog as its listener.
 */
package app.observation.form;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.dialog.ListDialog;
import app.ui.util.AppUtils;


public final class DropdownClickListener implements View.OnClickListener {
    public final ObservationViewModel viewModel;

    public DropdownClickListener(ObservationViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onClick(View v) {
        // Clicks on any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.dropDownLayoutMobileOperator:
                // Must be set before the dialog opens because onItemPicked writes the selection into
                // activeDropdown.
                viewModel.activeDropdown = viewModel.binding.dropownTitleMobileOperator;
                (new ListDialog(BaseApplication.currentActivity, viewModel, "operator")).show(AppUtils.getStringResource(BaseApplication.currentActivity, "selectMobileOperator"), null);
                break;
            case R.id.dropdownlayout:
                // onItemPicked stores any non-empty picked id as bankId, so the id chosen in this
                // "bank" dialog is the one sent on submit.
                viewModel.activeDropdown = viewModel.binding.dragDownTitle;
                (new ListDialog(BaseApplication.currentActivity, viewModel, "bank")).show(AppUtils.getStringResource(BaseApplication.currentActivity, "selectBank"), null);
                break;
        }
    }
}
