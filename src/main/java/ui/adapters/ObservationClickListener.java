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

/**
 * Opens the correction screen for an application the server has returned with an observation; the
 * observation type picks the target screen and the extras it receives.
 */
public final class ObservationClickListener implements View.OnClickListener {

    public final ApplicationStatusAdapter adapter;
    public final int position;

    public ObservationClickListener(final ApplicationStatusAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onClick(final View view) {


        final ApplicationStatusAdapter a = this.adapter;
        final int pos = this.position;


        final Bundle bundle = new Bundle();
        // The application id is sent as a string under the key "activityID", which the target
        // screens read back from the bundle.
        bundle.putString("activityID", String.valueOf(a.applications.get(pos).getApplication_id()));
        bundle.putString("observation_no", a.applications.get(pos).getObservation_no());
        bundle.putString("observation_type", a.applications.get(pos).getObservation_type());
        JsonObject documentsObservation = a.applications.get(pos).getApplication_documents_observation();
        final JSONObject docsObj;
        // The documents object is built only when the application carries a document observation;
        // with none, docsObj stays null.
        if (documentsObservation == null) {
            docsObj = null;
        } else {
            final JSONObject object = new JSONObject();
            try {
                final JSONObject applicationDocsObs = new JSONObject(a.applications.get(pos).getApplication_documents_observation().toString());
                final Iterator keyIterator = applicationDocsObs.keys();

                while (keyIterator.hasNext()) {
                    final Object key = keyIterator.next();
                    // Each value in the observation becomes a key mapped to "1". The benefit
                    // fields are rewritten on every pass, which is harmless because they never
                    // change within the loop.
                    object.put(applicationDocsObs.getString((String) key), "1");
                    object.put("id", a.applications.get(pos).getBenefit_id());
                    object.put("eng_title", a.applications.get(pos).getBenefit_title_eng());
                    object.put("urdu_title", a.applications.get(pos).getBenefit_title_urdu());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            docsObj = object;
        }

        final ActivityApplicationStatus activity;
        final Class<ActivityWorkerDetail> destination;
        // Type "1" sends worker details only, type "2" sends documents only, and type "3" sends
        // both. A type without the observations it sends, and any other type, does nothing.
        if (a.applications.get(pos).getObservation_type().equals("1") && a.applications.get(pos).getWorker_details_observation() != null) {
            bundle.putString("workerObject", a.applications.get(pos).getWorker_details_observation().toString());
            activity = (ActivityApplicationStatus) a.context;
            destination = ActivityWorkerDetail.class;
        } else {
            final Class<ActivityFilesUploading> filesDestination;
            if (a.applications.get(pos).getObservation_type().equals("2") && docsObj != null) {
                bundle.putString("docsObject", docsObj.toString());
                activity = (ActivityApplicationStatus) a.context;
                filesDestination = ActivityFilesUploading.class;
                final boolean flag = false;
                activity.requested = flag;
                DialogUtils.launchActivityWithExtras(activity, filesDestination, flag, bundle);
                return;
            }

            if (a.applications.get(pos).getObservation_type().equals("3") && docsObj != null && a.applications.get(pos).getWorker_details_observation() != null) {
                bundle.putString("workerObject", a.applications.get(pos).getWorker_details_observation().toString());
                bundle.putString("docsObject", docsObj.toString());
                activity = (ActivityApplicationStatus) a.context;
                destination = ActivityWorkerDetail.class;
            } else return;
        }

        final boolean flag = false;
        // requested is cleared before the screen opens. The same flag value is also passed to
        // launchActivityWithExtras.
        activity.requested = flag;
        DialogUtils.launchActivityWithExtras(activity, destination, flag, bundle);
    }
}
