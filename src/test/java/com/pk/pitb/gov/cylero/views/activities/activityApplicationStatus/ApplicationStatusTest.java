/*
 * Robolectric tests of the application status screen, run against the local TestServer that is
 * started once for the class. Each test calls open(), which stores a login JSON carrying an
 * employee id in the shared preferences and launches the activity with a title extra. open() then
 * blocks until the list has an adapter or the empty view is shown. row() turns an application id
 * into its on-screen view holder, so assertions do not depend on list position. The tests cover
 * newest-first ordering, per-status text and colour, the detail toggle, resubmission into the
 * upload screen with a reload on return, resubmission with no observation data, and the error
 * state.
 */
package com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;

import app.testsupport.TestServer;
import app.ui.util.PrefsManager;
import ui.adapters.ApplicationStatusAdapter;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets the list lay out every row at once; findViewHolderForAdapterPosition
 * returns null for rows that are not laid out, and row() would then hand back null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ApplicationStatusTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so tests must not rely on state left by
        // another test's requests.
        TestServer.start();
    }

    /**
     * The id is spliced into the JSON without quotes, so it must be numeric text; for example
     * "101" gives {"employee_id":101,...}. The wait returns in either the success state or the
     * empty state, so callers that read the adapter expect a successful load.
     */
    private ActivityController<ActivityApplicationStatus> open(String employeeId) throws Exception {
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).editor
                .putString("is_login", "{\"employee_id\":" + employeeId + ",\"cnic_no\":\"3520212345671\"}").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityApplicationStatus.class).putExtra("title", "Status");
        ActivityController<ActivityApplicationStatus> controller = Robolectric.buildActivity(ActivityApplicationStatus.class, intent).setup();
        ActivityApplicationStatus activity = controller.get();
        // The status request completes asynchronously; without this wait the adapter would still
        // be null when the tests read it.
        TestServer.await(() -> activity.binding.applicationsList.getAdapter() != null
                || activity.binding.noDataView.getVisibility() == View.VISIBLE);
        return controller;
    }

    /**
     * Searches by application id in adapter.applications because positions follow the list order,
     * not the ids; an id that is not in the list fails the test through the AssertionError below.
     */
    private static ApplicationStatusAdapter.ApplicationStatusViewHolder row(ActivityApplicationStatus activity, int id) {
        ApplicationStatusAdapter adapter = (ApplicationStatusAdapter) activity.binding.applicationsList.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.applications.get(i).getApplication_id() == id)
                return (ApplicationStatusAdapter.ApplicationStatusViewHolder) activity.binding.applicationsList.findViewHolderForAdapterPosition(i);
        throw new AssertionError("no application " + id);
    }

    @Test
    public void listShowsEachStatusNewestFirstWithDetailToggle() throws Exception {
        // Employee 101 is the account whose listed applications include ids 201 to 205 as used
        // below.
        ActivityApplicationStatus activity = open("101").get();
        ApplicationStatusAdapter adapter = (ApplicationStatusAdapter) activity.binding.applicationsList.getAdapter();
        // Compares each neighbouring pair, so the ids must strictly decrease, for example 205 then
        // 204; a duplicate id fails, and a list of zero or one item passes trivially.
        for (int i = 1; i < adapter.getItemCount(); i++)
            assertTrue(adapter.applications.get(i - 1).getApplication_id() > adapter.applications.get(i).getApplication_id());
        // An in-progress application shows its level in levelText and hides statusText.
        assertEquals("In Progress : Document Verification", row(activity, 201).levelText.getText().toString());
        assertEquals(View.GONE, row(activity, 201).statusText.getVisibility());
        assertEquals("Approved", row(activity, 202).statusText.getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_green_dark), row(activity, 202).statusText.getCurrentTextColor());
        // The approved row's detail text carries the amount 25000.
        assertTrue(row(activity, 202).infoText.getText().toString().contains("25000"));
        assertEquals("Rejected", row(activity, 203).statusText.getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), row(activity, 203).statusText.getCurrentTextColor());
        ApplicationStatusAdapter.ApplicationStatusViewHolder observed = row(activity, 204);
        assertEquals("Observation", observed.statusText.getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_green_light), observed.statusText.getCurrentTextColor());
        // Only the observation case is checked for a visible resubmit button here.
        assertEquals(View.VISIBLE, observed.resubmitButton.getVisibility());

        // Each click flips infoLayout, so two clicks return it to GONE.
        observed.buttonLayout.performClick();
        assertEquals(View.VISIBLE, observed.infoLayout.getVisibility());
        observed.buttonLayout.performClick();
        assertEquals(View.GONE, observed.infoLayout.getVisibility());
    }

    @Test
    public void resubmittingDocumentObservationOpensUploadAndAsksAgainOnReturn() throws Exception {
        ActivityController<ActivityApplicationStatus> controller = open("101");
        ActivityApplicationStatus activity = controller.get();
        row(activity, 204).resubmitButton.performClick();

        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFilesUploading.class.getName(), started.getComponent().getClassName());
        // All three values travel as string extras, so even the numeric ids are compared as
        // strings.
        assertEquals("204", started.getStringExtra("activityID"));
        assertEquals("1", started.getStringExtra("observation_no"));
        JSONObject docs = new JSONObject(started.getStringExtra("docsObject"));
        assertEquals("1", docs.getString("accidental_report"));
        assertEquals("12", docs.getString("id"));

        // Clearing the adapter makes the wait below prove that a fresh load happened, rather than
        // passing on the adapter from the first load.
        activity.binding.applicationsList.setAdapter(null);
        // Pausing and resuming the activity is what triggers the second request, which the
        // requested flag records.
        controller.pause().resume();
        TestServer.await(() -> activity.binding.applicationsList.getAdapter() != null);
        assertTrue(activity.requested);
        assertTrue(activity.binding.applicationsList.getAdapter().getItemCount() >= 6);
    }

    @Test
    public void observationWithoutItsFieldsOpensNothing() throws Exception {
        ActivityApplicationStatus activity = open("101").get();
        ApplicationStatusAdapter adapter = (ApplicationStatusAdapter) activity.binding.applicationsList.getAdapter();
        // Clearing both observation fields on every application leaves neither 204 nor 205 with
        // data to resubmit.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.applications.get(i).setApplication_documents_observation(null);
            adapter.applications.get(i).setWorker_details_observation(null);
        }
        row(activity, 204).resubmitButton.performClick();
        row(activity, 205).resubmitButton.performClick();
        // Null means neither of the two clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void errorShowsEmptyView() throws Exception {
        // The server knows no employee 99999, so the request ends in the error path.
        ActivityApplicationStatus activity = open("99999").get();
        assertEquals(View.VISIBLE, activity.binding.noDataView.getVisibility());
        assertEquals(View.GONE, activity.binding.applicationsList.getVisibility());
    }
}
