/*
 * Drives login by CNIC and handles its server reply. performLogin checks the network, opens a
 * progress dialog and enqueues the login request; ApiCallback then calls onSuccess or onError on
 * this object. A successful reply is synced into local tables, the user is saved to preferences,
 * and the app moves to the dashboard or to the worker detail screen. showProgress doubles as the
 * biometric entry point and feeds the saved CNIC into performLogin. The click listeners read and
 * set binding, biometricManager and cnic directly, so binding must be assigned before any login
 * runs.
 */
package app.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.network.ApiService;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import app.callback.ProgressView;
import app.callback.ServerCallback;
import app.data.sync.TablesSyncManager;
import app.databinding.LoginLayoutBinding;
import app.ui.util.DialogUtils;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import app.ui.util.BiometricHelper;
import app.ui.util.NetworkUtils;
import app.ui.util.PrefsManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends AndroidViewModel implements ServerCallback,  ProgressView {
    public LoginLayoutBinding binding;
    /**
     * Starts null, so it must be set before BiometricLoginClickListener fires, because that
     * listener calls it directly.
     */
    public BiometricHelper biometricManager = null;

    public TablesSyncManager tablesSyncManager;

    /**
     * May hold dashes as typed. performLogin removes them, and onSuccess checks whether the saved
     * biometric entry contains this value.
     */
    public String cnic = "";
    public Context context;


    /**
     * The context hides the keyboard, launches screens and goes to ApiCallback; performLogin casts
     * it to Activity, so it must be one.
     */
    public LoginPresenter(Application application, Context context) {
        super(application);
        this.context = context;
        tablesSyncManager = new TablesSyncManager(context);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        try {
            // Only code "200" counts as a login. Any other code shows the server message, and a
            // JSONException only prints its trace after the dialog is gone.
            if (response.getCode().equals("200")) {
                ResponseData responseData = ((ResponseData) response);
                // The data is re-parsed from its string form so the table sync and the "user"
                // lookup share one JSONObject.
                JSONObject jb = new JSONObject(responseData.getData().toString());


                Log.e("onSuccess", jb.toString());
                tablesSyncManager.syncTables(jb);

                // drop the saved biometric login if it belongs to another CNIC
                if (!PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("BIO_MERTIC_LOGIN", "").contains(cnic))
                    PrefsManager.getInstance(BaseApplication.currentActivity).editor.remove("BIO_MERTIC_LOGIN").commit();

                // This saved "user" JSON is where StatusPresenter later reads employee_id.
                PrefsManager.getInstance(BaseApplication.currentActivity).editor.putString("is_login", jb.getJSONObject("user").toString()).commit();
                PrefsManager.getInstance(BaseApplication.currentActivity).editor.putString("DB_VERSION", "4").commit();


                Class<?> nextActivity = ActivityDashboard.class;
                Bundle mBundle = new Bundle();
                mBundle.putString("data", "1");

                // An incomplete profile sends the user to worker detail instead of the dashboard;
                // either screen gets the extra "data" set to "1".
                if (!AppUtils.isProfileComplete())
                    nextActivity = ActivityWorkerDetail.class;
                DialogUtils.launchActivityWithExtras(BaseApplication.currentActivity, nextActivity, true, mBundle);
                // Finishing the login activity keeps it off the back stack once the next screen
                // opens.
                BaseApplication.currentActivity.finish();
            } else {
                DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onError(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // A null code, the text "null" or "403" shows the localized networknotworking text with a
        // try-again button. Any other code shows the server message: a "500" reply shows its
        // message, a "403" shows the network text.
        if (response.getCode() != null && !response.getCode().equals("null") && !response.getCode().equals("403"))
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
        else
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, AppUtils.getStringResource(binding.getRoot().getContext(), "networknotworking"), 0, R.string.tryAgain);

        Log.e("onFailure", response.getCode() + "-" + response.getMessage());

    }

    // logs in with the CNIC saved for biometric login
    @Override
    public void showProgress() {
        try {
            // A missing entry yields "", which fails to parse. The JSONException is caught, so no
            // login starts, and neither does one for an entry without cnic_no.
            JSONObject jb1 = new JSONObject(PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("BIO_MERTIC_LOGIN", ""));
            cnic = jb1.getString("cnic_no");
            performLogin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty because the progress dialog is closed in onSuccess and onError instead.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    public final void performLogin() {
        // With no network, no dialog or request starts; only the networknotavailable error shows.
        if (NetworkUtils.getInstance(BaseApplication.currentActivity).isNetworkAvailable()) {
            AppUtils.hideKeyboard((Activity) context);
            DialogUtils.showProgressDialog(BaseApplication.currentActivity);
            ApiService apiService = new ApiClient().apiService;
            HashMap<String, String> params = new HashMap<>();
            // Dashes are removed before sending: "12345-6789012-3" becomes "1234567890123".
            params.put("cnic_no", cnic.replaceAll("-", ""));
            // The headers use the binding's root context, so binding must already be set. 10000 is
            // the request code handed to ApiCallback, which reports back to this presenter.
            apiService.UserLogin(AppUtils.getHeaders(binding.getRoot().getContext()), params).enqueue(new ApiCallback<>(this, 10000, context));
        } else {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.networknotavailable, 0);
        }
    }


}
