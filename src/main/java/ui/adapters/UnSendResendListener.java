/*
 * Runs when a row in UnsendAdapter is tapped. It records the row index and a fresh file list on
 * the ActivityUnSend, then rebuilds the files from the stored request JSON. It then starts a
 * ClaimUploader submission with the record's titles, ids and observation number.
 */
package ui.adapters;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.data.models.UploadFileModel;
import com.pk.pitb.gov.cylero.views.activities.unSend.ActivityUnSend;

import app.claims.upload.ClaimUploader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retries a stored, unsent upload. The saved request JSON is rebuilt into file models and handed
 * to a new ClaimUploader.
 */
public final class UnSendResendListener implements View.OnClickListener {

    public final UnsendAdapter adapter;
    public final int position;

    public UnSendResendListener(final UnsendAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onClick(final View view) {

        final UnSend data = adapter.unsendFiles.get(position);
        // The adapter's listener must be the ActivityUnSend itself; it also serves as both
        // context-side arguments of ClaimUploader.
        final ActivityUnSend component = (ActivityUnSend) adapter.listener;
        component.selectedPosition = position;
        // Resetting files before parsing means a failed parse leaves the activity with an empty
        // list.
        component.files = new ArrayList<>();


        final ClaimUploader uploader = new ClaimUploader(component, component, component.getApplication());

        try {
            Log.e("getBenefit_activity_id", String.valueOf(data.getBenefit_activity_id()));
            final JSONArray arrayResult = new JSONArray(data.getRequestData());

            final JSONObject object = new JSONObject();
            // The stored array is wrapped under "filesArrayList" so Gson can map it onto
            // UploadFileModel's list field.
            object.put("filesArrayList", arrayResult);

            final Gson gson = new Gson();
            final UploadFileModel uploadModel = gson.fromJson(object.toString(), UploadFileModel.class);
            // An empty parsed list adds nothing, but the submission below still starts with the
            // empty list.
            if (uploadModel != null && uploadModel.getFilesArrayList().size() > 0) {
                component.files.addAll(uploadModel.getFilesArrayList());
            }

            uploader.startSubmission(data.getEng_title(), data.getUrdu_title(), component.files, data.getBenefitId(), data.getBenefit_activity_id(), data, 0, data.getObservation_no());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
