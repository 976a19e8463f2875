/*
 * Checks the account form field by field. When every check passes and a network is available, it
 * sends the profile update as a multipart request whose reply goes back to the shared
 * ObservationViewModel. Checks run in a fixed order, and only the first failure's message is
 * shown, through the single error dialog at the end of onClick. The ids, cheque path and
 * observation number come from view model fields that populateForm and onItemPicked set.
 */
package app.observation.form;

import android.util.Log;
import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import app.ui.util.NetworkUtils;

import app.ui.util.DialogUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SubmitClickListener implements View.OnClickListener {

    public final ObservationViewModel viewModel;

    public SubmitClickListener(ObservationViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onClick(View v) {
        // Each failing branch only chooses a string resource. The sending branch returns early, so
        // the error dialog below runs only on failure.
        int message;
        // A title that still starts with the placeholder counts as no choice, even with the
        // in-observation marker appended.
        if (viewModel.binding.dropownTitleMobileOperator.getText().toString().startsWith(AppUtils.getStringResource(BaseApplication.currentActivity, "selectMobileOperator"))) {
            message = R.string.selectMobileOperator;
        } else if (!AppUtils.isValidMobileNumber(viewModel.binding.etPhone.getText().toString())) {
            message = R.string.phonevalidationError;
        } else if (viewModel.binding.dragDownTitle.getText().toString().startsWith(AppUtils.getStringResource(BaseApplication.currentActivity, "selectBank"))) {
            message = R.string.selectBank;
        } else if(viewModel.binding.etBranchCode.getText().toString().length()!=4) {
            message = R.string.enterValidBranchCode;
        } else {
            // The account number needs at least nine characters; no upper limit is checked.
            if( viewModel.binding.etAccountno.getText().toString().length()<9){
                message = R.string.accountnovalidation;
            }
            else if(viewModel.chequePath.equals("null")&&viewModel.chequeFile==null){
                message = R.string.attach_cheque_image;
            }
            else {
                if (!NetworkUtils.getInstance(BaseApplication.currentActivity).isNetworkAvailable()) {
                    DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.networknotavailable, 0);
                    return;
                }
                // The view model's onSuccess or onError dismisses this progress dialog.
                DialogUtils.showProgressDialog(BaseApplication.currentActivity);
                RequestBody employee_id;
                RequestBody mobile_no;
                RequestBody bank_id;
                RequestBody bank_account_cheque_url;
                RequestBody bank_account_no;
                RequestBody bank_name;
                RequestBody mobile_network;
                RequestBody branch_code;
                RequestBody observation_no;
                RequestBody activityID;
                employee_id = RequestBody.create(MediaType.parse("text/plain"), viewModel.employeeId);
                Log.e("employee_id", viewModel.employeeId);
                mobile_no = RequestBody.create(MediaType.parse("text/plain"), viewModel.binding.etPhone.getText().toString());
                bank_id = RequestBody.create(MediaType.parse("text/plain"), viewModel.bankId);
                bank_account_cheque_url = RequestBody.create(MediaType.parse("text/plain"), viewModel.chequePath);
                bank_account_no = RequestBody.create(MediaType.parse("text/plain"), viewModel.binding.etAccountno.getText().toString());
                bank_name = RequestBody.create(MediaType.parse("text/plain"), viewModel.binding.dragDownTitle.getText().toString());
                mobile_network = RequestBody.create(MediaType.parse("text/plain"), viewModel.binding.dropownTitleMobileOperator.getText().toString());
                branch_code = RequestBody.create(MediaType.parse("text/plain"), viewModel.binding.etBranchCode.getText().toString());
                observation_no = RequestBody.create(MediaType.parse("text/plain"), viewModel.observationNo);
                // Type "3" overwrites the view model's activityId with "0", and an empty id also
                // sends "0". For example, activityId "17" with type "2" sends "17".
                if(!viewModel.activityId.equals("")) {
                    if(viewModel.observationType.equals("3")) {
                        viewModel.activityId = "0";
                    }
                    activityID = RequestBody.create(MediaType.parse("text/plain"), viewModel.activityId);
                }
                else {
                    activityID = RequestBody.create(MediaType.parse("text/plain"), "0");
                }
                // The cheque image part is sent when no cheque is stored yet or a new file was picked
                MultipartBody.Part fileToUpload = null;
                // When chequePath is "null", the earlier check guarantees chequeFile is set, so
                // createFilePart gets a file in both cases.
                if (viewModel.chequePath.equals("null")||viewModel.chequeFile!=null) {
                    fileToUpload = DialogUtils.createFilePart("bank_account_cheque", viewModel.chequeFile);
                }
                // Passes the view model, which implements ServerCallback, as the callback target
                // together with request code 10004.
                new ApiClient().apiService.updateProfile(AppUtils.getHeaders(viewModel.binding.getRoot().getContext()), fileToUpload, mobile_no, bank_name, bank_id, bank_account_no, mobile_network, branch_code, employee_id, bank_account_cheque_url, observation_no,activityID).enqueue(new ApiCallback<>(viewModel, 10004, BaseApplication.currentActivity));

                return;
            }
        }
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", message, 0);
    }


}
