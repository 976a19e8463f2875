/*
 * Opens the follow-up screen for an application that has an observation, using the entry at the
 * index captured in ApplicationStatusAdapter. It builds a Bundle with the application's ids and,
 * when present, a documents object rebuilt from the observed document list. The observation type
 * then picks the worker detail screen or the file upload screen. Before either opens, the status
 * activity's requested flag is cleared; when no type matches, nothing opens and nothing changes.
 */
package ui.adapters;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus.ActivityApplicationStatus;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import app.ui.util.DialogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObservationClickListener implements View.OnClickListener {

    public final ApplicationStatusAdapter adapter;
    public final int position;

    public ObservationClickListener(final ApplicationStatusAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onClick(final View view) {


        final Bundle bundle = new Bundle();
        // The application id is sent as a string under the key activityID.
        bundle.putString("activityID", String.valueOf(adapter.applications.get(position).getApplication_id()));
        bundle.putString("observation_no", adapter.applications.get(position).getObservation_no());
        bundle.putString("observation_type", adapter.applications.get(position).getObservation_type());
        JsonObject documentsObservation = adapter.applications.get(position).getApplication_documents_observation();
        final JSONObject docsObj;
        // With no documents observation, docsObj stays null, so types "2" and "3" open nothing.
        if (documentsObservation == null) {
            docsObj = null;
        } else {
            final JSONObject object = new JSONObject();
            try {
                // The Gson object is turned into an org.json object through its JSON text so its
                // keys can be walked.
                final JSONObject applicationDocsObs = new JSONObject(adapter.applications.get(position).getApplication_documents_observation().toString());
                final Iterator<String> keyIterator = applicationDocsObs.keys();

                while (keyIterator.hasNext()) {
                    final String key = keyIterator.next();
                    // Each value becomes a key mapped to "1"; for example, {"a":"cnic"} becomes
                    // {"cnic":"1","id":…,"eng_title":…,"urdu_title":…}. The three benefit fields
                    // are written again on each pass, so an empty observation gives an empty
                    // object.
                    object.put(applicationDocsObs.getString(key), "1");
                    object.put("id", adapter.applications.get(position).getBenefit_id());
                    object.put("eng_title", adapter.applications.get(position).getBenefit_title_eng());
                    object.put("urdu_title", adapter.applications.get(position).getBenefit_title_urdu());
                }
            } catch (JSONException e) {
                // After a parse error, docsObj keeps whatever entries were added before the
                // failure.
                e.printStackTrace();
            }
            docsObj = object;
        }

        final ActivityApplicationStatus activity;
        final Class<ActivityWorkerDetail> destination;
        // Type "1" sends worker details only, type "2" sends documents only, and type "3" sends
        // both. A type without the observations it sends, and any other type, does nothing.
        if (adapter.applications.get(position).getObservation_type().equals("1") && adapter.applications.get(position).getWorker_details_observation() != null) {
            bundle.putString("workerObject", adapter.applications.get(position).getWorker_details_observation().toString());
            // The adapter's context must be an ActivityApplicationStatus, or this cast throws.
            activity = (ActivityApplicationStatus) adapter.context;
            destination = ActivityWorkerDetail.class;
        } else {
            if (adapter.applications.get(position).getObservation_type().equals("2") && docsObj != null) {
                bundle.putString("docsObject", docsObj.toString());
                activity = (ActivityApplicationStatus) adapter.context;
                activity.requested = false;
                // Type "2" opens the upload screen with only the documents object and returns,
                // skipping the shared launch below.
                DialogUtils.launchActivityWithExtras(activity, ActivityFilesUploading.class, false, bundle);
                return;
            }

            if (adapter.applications.get(position).getObservation_type().equals("3") && docsObj != null && adapter.applications.get(position).getWorker_details_observation() != null) {
                bundle.putString("workerObject", adapter.applications.get(position).getWorker_details_observation().toString());
                bundle.putString("docsObject", docsObj.toString());
                activity = (ActivityApplicationStatus) adapter.context;
                // Type "3" reuses the worker detail screen but sends both the worker and documents
                // objects.
                destination = ActivityWorkerDetail.class;
            } else return;
        }

        // requested is cleared before the screen opens; the status screen is not finished.
        activity.requested = false;
        DialogUtils.launchActivityWithExtras(activity, destination, false, bundle);
    }
}
