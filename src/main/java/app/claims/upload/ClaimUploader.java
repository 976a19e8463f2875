/*
 * Submits a benefit claim and then its documents one request at a time, and saves progress as an
 * UnSend row when a step fails so the submission can be resumed. startSubmission copies its
 * inputs, then either calls startUpload or saves an unsent record when offline. While activityId
 * is -1, startUpload applies for a claim (request code 10002), and onSuccess reads the new
 * activity id and calls startUpload again. With an id, startUpload sends the next file not yet
 * marked uploaded (request code 10003). Each successful upload advances fileIndex and sends the
 * next file, while a failed one goes through saveUnsent, which stores the whole file list as JSON.
 */
package app.claims.upload;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.data.models.UploadFileModel;
import com.pk.pitb.gov.cylero.network.ApiService;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;

import app.callback.ServerCallback;
import app.callback.ServerResponseListener;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import app.ui.util.NetworkUtils;
import app.ui.util.PrefsManager;
import app.ui.util.DialogUtils;
import app.unsend.dao.UnSendDeleteTask;
import app.unsend.dao.UnSendInsertJob;
import app.unsend.dao.UnSendInsertTask;
import app.unsend.dao.UnSendRepository;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ClaimUploader implements ServerCallback {
    public Context context;
    public ServerResponseListener listener;
    public UnSendRepository repository;
    /**
     * Documents to send, in order; each has an uploaded flag so a resumed submission skips
     * finished ones. startSubmission appends to whatever the list already holds.
     */
    public List<UploadFileModel.Files> files = new ArrayList<>();
    /**
     * -1 means no claim exists yet, which makes startUpload apply for one before sending any file.
     */
    public int activityId = -1;
    public int benefitId = -1;
    /**
     * Position of the file whose upload is in flight; onSuccess and saveUnsent both use it to mark
     * that entry.
     */
    public int fileIndex = 0;
    public String engTitle = "", urduTitle = "", observationNo = "";
    public ApiService apiService;
    /**
     * Stored row being resumed, or the one saveUnsent created. When non-null, later saves update
     * it and a finished upload deletes it.
     */
    public UnSend unsentRecord = null;

    public ClaimUploader(Context context, ServerResponseListener listener, Application application) {
        this.context = context;
        this.listener = listener;
        repository = new UnSendRepository(application);
    }

    /**
     * Dispatches on the request code: 10002 is the claim application, and any other code is
     * handled as a file upload.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10002) {
            if (response.getCode().equals("200")) {
                try {
                    // Expects data.activity_details.activity_id. Once read, activityId is no
                    // longer -1, so the next startUpload call takes the file branch.
                    JSONObject dataObject = new JSONObject(((ResponseData) response).getData().toString());
                    JSONObject activityDetailsObject = dataObject.getJSONObject("activity_details");
                    activityId = activityDetailsObject.getInt("activity_id");
                    Log.e("benefit_activity_id", String.valueOf(activityId));
                    startUpload();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is not told yet; it hears about the submission only after the
                // uploads end.
                return;
            } else {
                DialogUtils.dismissProgressDialog();
                Log.e("message", response.getCode());
                // Code "300" shows a toast and logs out, clearing the session; the return means
                // the listener gets nothing.
                if (response.getCode().equals("300")) {
                    Toast.makeText(BaseApplication.currentActivity, AppUtils.getStringResource(context, "employeNotResgister"), Toast.LENGTH_SHORT).show();
                    AppUtils.logout(true);
                    return;
                } else {
                    // Any other failure code drops the stored record and falls through to
                    // listener.handleResponse with the failed response.
                    if (unsentRecord != null)
                        AppDatabase.databaseExecutor.execute(new UnSendDeleteTask(repository, unsentRecord));
                }
            }
        } else {
            if (response.getCode().equals("200")) {
                // Marks the current file as done and advances. With 3 files, success at index 1
                // sets index 2, which is not equal to 3, so the next file is sent; success at
                // index 2 gives 3, which ends the run.
                UploadFileModel.Files fileObj = files.get(fileIndex);
                fileObj.setUploaded(true);
                files.set(fileIndex, fileObj);
                fileIndex++;
                if (fileIndex != files.size()) {
                    startUpload();
                    return;
                } else {
                    DialogUtils.dismissProgressDialog();
                    if (unsentRecord != null)
                        AppDatabase.databaseExecutor.execute(new UnSendDeleteTask(repository, unsentRecord));
                    Log.e("response", response.toString());
                    try {
                        JSONObject dataObject = new JSONObject(((ResponseData) response).getData().toString());
                        // The message is the "general" text, the application_id from the reply and
                        // the "success_message" text, joined by spaces, and it replaces the
                        // response's own message before the listener sees it.
                        String successMessage = AppUtils.getStringResource(context, "general") + " " + dataObject.getString("application_id") + " " + AppUtils.getStringResource(context, "success_message");
                        response.setMessage(successMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // saveUnsent reports to the listener itself, so returning avoids a second report.
                saveUnsent(response.getMessage());
                return;
            }
        }
        // Reached after the last file is uploaded and for claim replies other than 200 and 300.
        listener.handleResponse(response);

    }

    /**
     * The progress dialog is dismissed first in every case. For the claim request, a missing code,
     * the text "null" or 403 shows the network dialog, and other errors go to the listener. A
     * failed upload saves progress. Any other request code does nothing more.
     */
    @Override
    public void onError(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        if (response.getRequestCode() == 10002) {
            if (response.getCode() == null || response.getCode().equals("null") || response.getCode().equals("403"))
                DialogUtils.showErrorDialog(BaseApplication.currentActivity, AppUtils.getStringResource(context, "networknotworking"), 0, R.string.tryAgain);
            else
                listener.handleError(response.getMessage());
        } else if (response.getRequestCode() == 10003) {
            // For uploads, the failure's own message (already a text) is reported.
            saveUnsent(response.getMessage());
        }
    }

    /**
     * Marks the file at fileIndex as not uploaded, serializes the whole list with Gson as the
     * request data, then updates the known record or looks one up by benefitId. If none exists, it
     * inserts a new row; otherwise it updates the first match, so a benefit keeps one row.
     * Exceptions are swallowed, and the dialog is dismissed and listener.handleError called in
     * every case.
     */
    public void saveUnsent(String message) {
        try {
            UploadFileModel.Files fileObj = files.get(fileIndex);
            fileObj.setUploaded(false);
            files.set(fileIndex, fileObj);
            JsonArray filesJson = (JsonArray) new Gson().toJsonTree(files);
            if (unsentRecord != null) {
                unsentRecord.setBenefitId(benefitId);
                unsentRecord.setBenefit_activity_id(activityId);
                unsentRecord.setRequestData(filesJson.toString());
                AppDatabase.databaseExecutor.execute(new UnSendInsertJob(repository, unsentRecord));
            } else {
                List<UnSend> list = repository.getByBenefitId(benefitId);
                if (list.size() <= 0) {
                    unsentRecord = new UnSend();
                    unsentRecord.setBenefit_activity_id(activityId);
                    unsentRecord.setBenefitId(benefitId);
                    unsentRecord.setEng_title(engTitle);
                    unsentRecord.setUrdu_title(urduTitle);
                    unsentRecord.setObservation_no(observationNo);
                    unsentRecord.setRequestData(filesJson.toString());
                    // The pattern gives weekday, month name, day, year, 12-hour time and an AM/PM
                    // marker in the default locale.
                    unsentRecord.setCreated_at(new SimpleDateFormat("EEE MMM dd yyyy hh:mm a").format(new Date()));
                    AppDatabase.databaseExecutor.execute(new UnSendInsertTask(repository, unsentRecord));
                } else {
                    unsentRecord = list.get(0);
                    unsentRecord.setBenefitId(benefitId);
                    unsentRecord.setBenefit_activity_id(activityId);
                    unsentRecord.setRequestData(filesJson.toString());
                    AppDatabase.databaseExecutor.execute(new UnSendInsertJob(repository, unsentRecord));
                }
            }

        } catch (Exception e) {

        }
        // Runs whether or not the save above succeeded.
        DialogUtils.dismissProgressDialog();
        listener.handleError(message);
    }

    /**
     * The first call creates the ApiService and shows the progress dialog; later calls reuse both.
     * Only one request is enqueued per call, and the next one starts from onSuccess. If every file
     * from fileIndex onward is already uploaded, the loop ends without sending anything.
     */
    public void startUpload() {
        if (apiService == null) {
            apiService = new ApiClient().apiService;
            DialogUtils.showProgressDialog(BaseApplication.currentActivity);
        }
        if (activityId != -1) {
            for (int i = fileIndex; i < files.size(); i++) {
                // fileIndex is set before the skip check so it ends on the file actually sent,
                // which onSuccess then marks.
                fileIndex = i;
                if (files.get(i).isUploaded())
                    continue;

                if (apiService == null) {
                    apiService = new ApiClient().apiService;
                    DialogUtils.showProgressDialog(BaseApplication.currentActivity);
                }
                File imageFile = files.get(fileIndex).getFile();
                RequestBody docId = RequestBody.create(MediaType.parse("text/plain"), files.get(fileIndex).getKeyValue());
                RequestBody appId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(activityId));
                RequestBody obNo = RequestBody.create(MediaType.parse("text/plain"), observationNo);
                RequestBody requestCompleted;
                MultipartBody.Part[] partArray = new MultipartBody.Part[1];
                // For a multi-file entry, getFileUrl holds comma-separated paths, and each becomes
                // its own "documents[]" part; for example, "a.jpg,b.jpg" gives two parts.
                // Otherwise the single getFile is sent.
                if (files.get(fileIndex).hasMultipleFiles) {
                    String[] filesArray = files.get(fileIndex).getFileUrl().split(",");
                    partArray = new MultipartBody.Part[filesArray.length];
                    for (int k = 0; k < filesArray.length; k++) {
                        partArray[k] = DialogUtils.createFilePart("documents[]", new File(filesArray[k]));
                    }
                } else
                    partArray[0] = DialogUtils.createFilePart("documents[]", imageFile);

                // The flag is "1" only for the last position in the list, no matter how many
                // earlier files were skipped.
                if (fileIndex == files.size() - 1)
                    requestCompleted = RequestBody.create(MediaType.parse("text/plain"), "1");
                else
                    requestCompleted = RequestBody.create(MediaType.parse("text/plain"), "0");
                Call<ResponseData> call = apiService.uploadFile(AppUtils.getHeaders(context),
                        partArray, appId, docId, requestCompleted, obNo);
                // The reply comes back to onSuccess or onError with request code 10003.
                call.enqueue(new ApiCallback<ResponseData>(this, 10003, BaseApplication.currentActivity));
                break;
            }
        } else {
            // Applies for the claim using the login JSON stored under "is_login". observationNo is
            // reset to "0", so every later upload sends "0".
            try {
                JSONObject userData =
                        new JSONObject(PrefsManager.getInstance(BaseApplication.currentActivity)
                                .preferences.getString("is_login", ""));
                observationNo = "0";
                HashMap<String, String> map = new HashMap<>();
                map.put("employee_id", userData.getString("employee_id"));
                map.put("employee_cnic_no", userData.getString("cnic_no"));
                map.put("benefit_id", String.valueOf(benefitId));

                // Login data without directorate_id counts as an expired session, so the code
                // shows a toast, logs out and sends no request.
                if (!userData.has("directorate_id")) {
                    Toast.makeText(context, AppUtils.getStringResource(context, "sessionTimeOut"), Toast.LENGTH_SHORT).show();
                    AppUtils.logout(true);
                    return;
                } else
                    map.put("directorate_id", userData.getString("directorate_id"));
                Call<ResponseData> call = apiService.ApplyClaim(AppUtils.getHeaders(context), map);
                call.enqueue(new ApiCallback<ResponseData>(this, 10002, BaseApplication.currentActivity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fileIndex argument is not stored, so the field keeps its current value (0 on a new
     * instance), and skipping uploaded files decides where sending starts. For a new submission,
     * the argument only removes that entry when it has neither a file nor multiple files.
     */
    public void startSubmission(String engTitle, String urduTitle, List<UploadFileModel.Files> files, int benefitId, int activityId, UnSend unsentRecord, int fileIndex, String observationNo) {
        this.engTitle = engTitle;
        this.urduTitle = urduTitle;
        this.files.addAll(files);
        this.benefitId = benefitId;
        this.activityId = activityId;
        this.unsentRecord = unsentRecord;
        this.observationNo = observationNo;
        if (fileIndex != -1 && unsentRecord == null) {
            if (this.files.get(fileIndex).getFile() == null && !this.files.get(fileIndex).hasMultipleFiles) {
                this.files.remove(fileIndex);
            }
        }
        // When offline, a new submission is saved as unsent with the network message, while a
        // resumed one only shows the error dialog and leaves its record unchanged.
        if (NetworkUtils.getInstance((AppCompatActivity) context).isNetworkAvailable()) {
            startUpload();
        } else {
            if (unsentRecord == null) {
                saveUnsent(AppUtils.getStringResource(context, "networknotavailable"));
            } else {
                DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.networknotavailable, 0);
            }
        }
    }
}
