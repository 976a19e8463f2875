/*
 * Loads and shows the logged-in worker's application statuses. requestApplicationStatus reads the
 * user JSON saved under is_login and sends its employee_id; ApiCallback then routes the reply to
 * onSuccess or onError. Code "200" with at least one application fills the list through
 * ApplicationStatusAdapter. Every other outcome hides the list and shows the empty view, including
 * a bad reply, stored data that fails to parse, or an empty list. binding must be set before a
 * request, since both callbacks write to it.
 */
package app.status;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.data.models.ApplicationStatus;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;


import app.callback.ServerCallback;
import app.databinding.ApplicationStatusBinding;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;
import app.ui.util.PrefsManager;
import ui.adapters.ApplicationStatusAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class StatusPresenter extends AndroidViewModel implements ServerCallback  {

    /**
     * Must be assigned by the owner before requestApplicationStatus, since every callback path
     * touches its views.
     */
    public ApplicationStatusBinding binding;

    public StatusPresenter(Application application) {
        super(application);
    }

    /**
     * Shows the loader and asks the server for the stored worker's applications.
     */
    public void requestApplicationStatus() {
        DialogUtils.showProgressDialog(BaseApplication.currentActivity);
        try {
            // A missing is_login gives "", which throws JSONException here, and so does a user
            // object without employee_id. The catch sends both cases to onError with a blank
            // ServerResponse, so the loader still closes.
            JSONObject userData = new JSONObject(PrefsManager.getInstance(BaseApplication.currentActivity)
                    .preferences.getString("is_login", ""));
            HashMap<String, String> map = new HashMap<>();
            map.put("employee_id", userData.getString("employee_id"));
            new ApiClient().apiService.ApplicationStatus(AppUtils.getHeaders(BaseApplication.currentActivity), map)
                    .enqueue(new ApiCallback<ResponseData>(this, 10005, BaseApplication.currentActivity));
        } catch (JSONException e) {
            onError(new ServerResponse());
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // Only code "200" fills the list; any other code shows the empty view as an error does.
        if (response.getCode().equals("200")) {
            try {
                ResponseData responseData = ((ResponseData) response);
                // The data is turned into a string and parsed once as JSON, so malformed data
                // lands in onError before Gson maps it to ApplicationStatus.
                JSONObject jb = new JSONObject(responseData.getData().toString());
                ApplicationStatus applicationStatus = new Gson().fromJson(jb.toString(), ApplicationStatus.class);
                // A null result and an empty applications list both fall to the empty view.
                if (applicationStatus!=null && applicationStatus.getApplications().size()>0) {
                    ApplicationStatusAdapter adapter= new ApplicationStatusAdapter(applicationStatus.getApplications(), BaseApplication.currentActivity);
                    binding.applicationsList.setAdapter(adapter);
                    binding.applicationsList.setVisibility(View.VISIBLE);
                    binding.noDataView.setVisibility(View.GONE);
                }
                else {
                    binding.applicationsList.setVisibility(View.GONE);
                    binding.noDataView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                onError(response);
            }
        }
        else onError(response);



    }

    @Override
    public void onError(ServerResponse response) {
        // Closes the loader opened by requestApplicationStatus, since onSuccess hands its failures
        // here.
        DialogUtils.dismissProgressDialog();
        binding.applicationsList.setVisibility(View.GONE);
        binding.noDataView.setVisibility(View.VISIBLE);
    }
}
