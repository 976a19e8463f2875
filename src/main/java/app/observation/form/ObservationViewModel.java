/*
 * Holds the account form's state and handles its dialog picks and server replies. populateForm
 * fills the bound views from the user JSON saved under "is_login" in preferences. Each field named
 * in the incoming "workerObject" is marked in red instead of being filled. onItemPicked writes a
 * dropdown pick into whichever title view DropdownClickListener set as activeDropdown. onSuccess
 * saves the returned user back under "is_login" and picks the next screen. binding must be
 * assigned before populateForm runs or a pick arrives, and the fields set here are read by
 * SubmitClickListener to build the update request.
 */
package app.observation.form;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;
import com.squareup.picasso.Picasso;

import app.databinding.AccountFormBinding;
import app.callback.DialogListener;
import app.callback.ServerCallback;
import app.ui.util.AppUtils;
import app.ui.util.PrefsManager;

import app.ui.util.DialogUtils;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ObservationViewModel extends AndroidViewModel implements DialogListener, ServerCallback {
    /**
     * Never assigned in this class, yet populateForm and onItemPicked use it without a check, so
     * it has to be set first.
     */
    public AccountFormBinding binding;
    /**
     * Title view that the next dropdown pick is written into; DropdownClickListener sets it just
     * before it opens a ListDialog.
     */
    public TextView activeDropdown;
    public String employeeId = "";
    public String bankId = "";
    /**
     * The literal string "null", not a Java null, means no stored cheque. SubmitClickListener
     * compares against it both to require a file and to decide whether to attach one.
     */
    public String chequePath = "null";
    /**
     * Becomes the bundle's "data" value; "1" makes onSuccess open the dashboard instead of closing
     * the form.
     */
    public String dashboardFlag = "";
    /**
     * Newly chosen cheque image, not assigned in this class. When it is non-null,
     * SubmitClickListener uploads it even if a cheque path is already stored.
     */
    public File chequeFile = null;
    public String observationNo = "";
    public String activityId = "";
    /**
     * "3" makes onSuccess open the file-upload screen, and makes SubmitClickListener send activity
     * id "0".
     */
    public String observationType = "";
    /**
     * Kept so that onSuccess can pass the same extras on to the file-upload screen.
     */
    public Bundle extras = null;

    public ObservationViewModel(Application application) {
        super(application);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        DialogUtils.dismissProgressDialog();
        // Only code "200" stores the returned user. The toast and the navigation below run for
        // every reply that reaches onSuccess.
        if (serverResponse.getCode().equals("200")) {
            ResponseData response = (ResponseData) serverResponse;
            JSONObject json;
            try {
                // The data is expected to hold a "user" object, which replaces the saved
                // "is_login" string so the next populateForm reads the updated profile. A parse
                // failure is only printed, and navigation still happens.
                json = new JSONObject(response.getData().toString());
                PrefsManager prefs = PrefsManager.getInstance(BaseApplication.currentActivity);
                prefs.editor.putString("is_login", json.getJSONObject("user").toString());
                prefs.editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("responseData", response.getData().toString());
        }
        Toast.makeText(BaseApplication.currentActivity, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
        // The dashboard flag wins, then observation type "3" goes to file uploading, and any other
        // case just closes the form. For example, a bundle with "data" = "1" leads to the
        // dashboard launch.
        if (dashboardFlag.equals("1")) {
            DialogUtils.launchActivity(BaseApplication.currentActivity, ActivityDashboard.class, true);
        } else if (observationType.equals("3")){
            Intent intent = new Intent(BaseApplication.currentActivity, ActivityFilesUploading.class);
            // If populateForm got no bundle, extras is null, but observationType then stays "" so
            // this branch is not reached.
            intent.putExtras(extras);
            BaseApplication.currentActivity.startActivity(intent);
            BaseApplication.currentActivity.finish();
        }
        else {
            BaseApplication.currentActivity.finish();
        }
    }

    @Override
    public void onError(ServerResponse serverResponse) {
        // Closes the progress dialog that SubmitClickListener opened before sending, then shows
        // the server's message.
        DialogUtils.dismissProgressDialog();
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, serverResponse.getMessage(), 0, 0);
    }

    /**
     * Call only after binding is set. It first builds the set of field names under observation,
     * then walks the saved user JSON one field at a time. A present field that is not in that set
     * is copied into its view. A field in the set keeps its view unfilled and gets its hint, or
     * the shown text for the dropdown titles and the cheque label, extended with the
     * "inObservation" string in red.
     */
    public void populateForm(Bundle bundleVar) {
        // Used as a set: the keys are field names and every value is "1", so isNull is true for
        // any name that was not added.
        JSONObject shouldShowInObservation=new JSONObject();
        if (bundleVar != null) {
            extras = bundleVar;
            // A "data" key means the form was opened without observation details, so no field gets
            // marked.
            if (bundleVar.containsKey("data")) {
                dashboardFlag = bundleVar.getString("data");
                binding.toolbar.backButton.setVisibility(View.VISIBLE);
            }
            else{
                observationType = bundleVar.getString("observation_type");
                activityId = bundleVar.getString("activityID");
                observationNo = bundleVar.getString("observation_no");
                try {
                    JSONObject allNotVerifiedObjects = new JSONObject(bundleVar.getString("workerObject"));
                    // The values of workerObject, not its keys, are the field names. For example,
                    // {"a":"cnic_no","b":"mobile_no"} marks cnic_no and mobile_no.
                    for (Iterator<String> it = allNotVerifiedObjects.keys(); it.hasNext(); ) {
                        String key = it.next();
                        shouldShowInObservation.put(allNotVerifiedObjects.getString(key),"1");
                    }

                } catch (JSONException e) {
                    // If workerObject does not parse, no field is marked and every saved field is
                    // filled normally.
                    e.printStackTrace();
                }
            }
        }
        try {
            // An empty or unparsable saved string, or a missing employee_id, throws here and skips
            // all the filling below.
            String data = PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("is_login", "");
            JSONObject json = new JSONObject(data);
            employeeId = json.getString("employee_id");
            String markedText = null;
            // isNull is true both for an absent key and for JSON null, and in either case the view
            // is left untouched.
            if (!json.isNull("full_name")) {
                if(shouldShowInObservation.isNull("full_name")) {
                    binding.etName.setText(json.getString("full_name"));
                }
                else{
                    markedText = binding.etName.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etName.setHint(markedText);
                    binding.etName.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));
                }
            }
            if (!json.isNull("cnic_no")) {
                if(shouldShowInObservation.isNull("cnic_no")) {
                    binding.etCnicNo.setText(json.getString("cnic_no"));
                    // A filled CNIC is locked against editing, while a marked one is not disabled
                    // here.
                    binding.etCnicNo.setEnabled(false);

                }
                else{
                    markedText = binding.etCnicNo.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etCnicNo.setHint(markedText);
                    binding.etCnicNo.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));
                }
            }
            if (!json.isNull("organization")) {
                if(shouldShowInObservation.isNull("organization")) {
                    binding.etOrganization.setText(json.getString("organization"));

                }
                else{
                    markedText = binding.etOrganization.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etOrganization.setHint(markedText);
                    binding.etOrganization.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            // Both id and name must be present. bankId is taken only when the bank is not under
            // observation, so a marked bank leaves bankId "" until the user picks one.
            if (!json.isNull("bank_id") && !json.isNull("bank_name")) {
                if(shouldShowInObservation.isNull("bank_name")) {
                    bankId = json.getString("bank_id");
                    binding.dragDownTitle.setText(json.getString("bank_name"));

                }
                else{
                    // Dropdown titles get the marker on their shown text. If the title still shows
                    // its placeholder, the marked text still starts with it, so
                    // SubmitClickListener's startsWith check still asks for a choice.
                    markedText = binding.dragDownTitle.getText().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.dragDownTitle.setText(markedText);
                    binding.dragDownTitle.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            if (!json.isNull("bank_account_no")) {
                if(shouldShowInObservation.isNull("bank_account_no")) {
                    binding.etAccountno.setText(json.getString("bank_account_no"));
                }
                else{
                    markedText = binding.etAccountno.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etAccountno.setHint(markedText);
                    binding.etAccountno.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            if (!json.isNull("mobile_no")) {
                if(shouldShowInObservation.isNull("mobile_no")) {
                    binding.etPhone.setText(json.getString("mobile_no"));

                }
                else{
                    markedText = binding.etPhone.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etPhone.setHint(markedText);
                    binding.etPhone.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            if (!json.isNull("mobile_network")) {
                if(shouldShowInObservation.isNull("mobile_network")) {
                    binding.dropownTitleMobileOperator.setText(json.getString("mobile_network"));

                }
                else{
                    markedText = binding.dropownTitleMobileOperator.getText().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.dropownTitleMobileOperator.setText(markedText);
                    binding.dropownTitleMobileOperator.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            if (!json.isNull("branch_code")) {
                if(shouldShowInObservation.isNull("branch_code")) {
                    binding.etBranchCode.setText(json.getString("branch_code"));

                }
                else{
                    markedText = binding.etBranchCode.getHint().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.etBranchCode.setHint(markedText);
                    binding.etBranchCode.setHintTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            if (!json.isNull("bank_account_cheque")) {
                // Observation marks the cheque under the key bank_cheque_copy, while the stored
                // URL is read from bank_account_cheque.
                if(shouldShowInObservation.isNull("bank_cheque_copy")) {
                    chequePath = json.getString("bank_account_cheque");
                    // Load the stored cheque image into the preview. A blank stored path counts as no
                    // cheque, which submit asks for; Picasso refuses it.
                    if (chequePath.trim().isEmpty())
                        chequePath = "null";
                    else
                        Picasso.get().load(chequePath).into(binding.image, null);

                }
                else{
                    // A marked cheque leaves chequePath as "null", so submit requires a newly
                    // attached file.
                    markedText = binding.text.getText().toString() + " " + AppUtils.getStringResource(binding.getRoot().getContext(), "inObservation");
                    binding.text.setText(markedText);
                    binding.text.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.holo_red_dark));

                }
            }
            // An observation number taken from the bundle takes precedence over the saved one.
            if(observationNo.equals("")) {
                observationNo = json.getString("observation_no");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemPicked(String id, String item) {
        // An empty id keeps the current bankId, so a pick that has no id only changes the title
        // text.
        if (!id.equals("")) {
            bankId = id;
        }
        // activeDropdown has to be set by DropdownClickListener before the dialog opens, or this
        // throws.
        activeDropdown.setText(item);
    }
}
