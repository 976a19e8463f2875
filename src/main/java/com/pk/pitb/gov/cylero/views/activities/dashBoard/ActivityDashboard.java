/*
 * Shows the benefit catalogue inside the drawer screen. A background task loads the top-level
 * benefits into a two-column grid. Tapping a benefit either opens its children in a bottom sheet
 * or, for a benefit with no children, opens the document-upload screen once the storage and camera
 * permissions are held. The same task class also runs before logout: it checks for pending unsent
 * uploads and blocks the logout if any exist. showBenefit, the task's parentId and the fields
 * selectedBenefitJson and res pass state between these steps.
 */
package com.pk.pitb.gov.cylero.views.activities.dashBoard;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.main.ActivityMainDrawer;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import app.databinding.ActivityDashboardBinding;
import app.callback.BenefitListener;
import app.data.dao.BenefitRepository;
import app.unsend.dao.UnSendRepository;
import ui.adapters.BenefitListAdapter;
import ui.adapters.ChildBenefitAdapter;
import app.database.DatabaseViewModel;
import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ActivityDashboard extends ActivityMainDrawer implements BenefitListener, EasyPermissions.PermissionCallbacks {
    public static final int NONE = 0;
    public BottomSheetDialog bottomSheetDialog;
    public BenefitRepository benefitsRepository;
    public ActivityDashboardBinding dashboardBinding;
    public DatabaseViewModel presenter;
    /**
     * methodRequiresPermission needs all three of these permissions before it launches the upload
     * screen.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the JSON of the last tapped benefit that has no children. It is reset to "" on every
     * tap.
     */
    public String selectedBenefitJson = "";
    /**
     * Holds the drawable id of the tapped parent's icon. It is set before the child task starts,
     * so onPostExecute can show it in the sheet header.
     */
    public int res = 0;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the same error dialog whichever permission was denied.
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, "", R.string.permission, NONE);

    }

    public void onClickMyAccount(View view) {
        DialogUtils.launchActivity(BaseApplication.currentActivity, ActivityWorkerDetail.class, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardBinding = ActivityDashboardBinding.inflate(getLayoutInflater());
        presenter = new DatabaseViewModel(getApplication(), this);
        // Replaces whatever the drawer layout's container holds with the dashboard view.
        binding.mainContentLayout.container.removeAllViews();
        binding.mainContentLayout.container.addView(dashboardBinding.getRoot());
        benefitsRepository = new BenefitRepository(getApplication());

        // Parent id 0 loads the top-level benefits.
        new BenefitsLoadTask(0).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.currentActivity = this;

    }

    @Override
    public void showBenefit(Benefits item) {
        selectedBenefitJson = "";
        // Any open sheet is closed first, so tapping a child that has its own children replaces
        // the sheet instead of stacking a second one.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        // A has_child value of NONE (0) marks a benefit with no children, which goes straight to
        // document upload.
        if (item.getHas_child() == NONE) {
            Gson gson = new Gson();
            selectedBenefitJson = gson.toJson(item);
            Log.e("", selectedBenefitJson);
            methodRequiresPermission();
        } else {
            // The icon id is resolved from the benefit's slug before the task runs.
            res = AppUtils.getDrawableId(this, item.getIcon_slug());
            new BenefitsLoadTask(item.getId()).execute();

        }
    }


    /**
     * parentId selects the mode: 0 loads the top-level grid, a positive id loads that parent's
     * children into a bottom sheet, and -1 runs the pre-logout check.
     */
    public class BenefitsLoadTask extends AsyncTask {
        // -1: only check for pending uploads; set to -2 when some are found
        public int parentId = 0;

        public BenefitsLoadTask(int parentId) {
            this.parentId = parentId;

        }

        @Override
        public Object doInBackground(Object[] objects) {

            // Runs off the main thread, so the repository queries do not block the UI.
            if (parentId != -1) {
                return benefitsRepository.getBenefits(parentId);
            } else {
                if (new UnSendRepository(getApplication()).getAll().size() > 0) {
                    parentId = -2;
                }
                return null;
            }
        }

        @Override
        public void onPostExecute(Object o) {
            // The cast assumes doInBackground returned a list of benefits or null. In the -1 and
            // -2 modes it is always null.
            List<Benefits> postlist = (List<Benefits>) o;
            super.onPostExecute(postlist);


            // An empty child list shows nothing. For example, a parent with id 7 and no children
            // opens no sheet.
            if (postlist != null && postlist.size() > 0) {
                if (parentId == 0) {

                    dashboardBinding.recyclerView.setLayoutManager(new GridLayoutManager(ActivityDashboard.this, 2));
                    BenefitListAdapter customAdapter = new BenefitListAdapter(postlist, ActivityDashboard.this, benefit -> {
                        showBenefit(benefit);
                    });
                    dashboardBinding.recyclerView.setAdapter(customAdapter);
                } else {
                    View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialoge, null);
                    bottomSheetDialog = new BottomSheetDialog(ActivityDashboard.this, 0);
                    bottomSheetDialog.setContentView(sheetView);


                    // Makes the sheet's container transparent, so only the inflated layout's own
                    // background shows.
                    bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                    RecyclerView childrecyler = bottomSheetDialog.findViewById(R.id.childrecyler);
                    ImageView itemImage = bottomSheetDialog.findViewById(R.id.itemImage);
                    itemImage.setImageResource(res);
                    childrecyler.setLayoutManager(new LinearLayoutManager(ActivityDashboard.this, LinearLayoutManager.VERTICAL, false));
                    childrecyler.setAdapter(new ChildBenefitAdapter(postlist, ActivityDashboard.this, benefit -> {
                        showBenefit(benefit);
                    }));
                    bottomSheetDialog.show();
                }
            } else if (parentId == -1) {
                AppUtils.logout(true);
            } else if (parentId == -2) {

                DialogUtils.showErrorDialog(BaseApplication.currentActivity, "",
                        R.string.incompleteuploaderror, NONE);

            }

        }
    }

    /**
     * EasyPermissions calls this method again once every permission asked for under request code
     * 10 is granted. That is why onPermissionsGranted is left empty.
     */
    @AfterPermissionGranted(10)
    public final void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Bundle bundle = new Bundle();
            // The upload screen receives the selected benefit as a JSON string under the
            // "docsObject" key.
            bundle.putString("docsObject", selectedBenefitJson);
            DialogUtils.launchActivityWithExtras(BaseApplication.currentActivity, ActivityFilesUploading.class, false, bundle);
        } else {
            // Request code 10; the results arrive back through the permission callbacks.
            EasyPermissions.requestPermissions(
                    this,
                    AppUtils.getStringResource(this, "permission"),
                    10,
                    permissions);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system permission results to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied and runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its requestCode, re-checks the permissions. If all are
        // held, it launches the upload screen with whatever selectedBenefitJson currently holds.
        methodRequiresPermission();
    }

    @Override
    public void startActivity(String title, Class<?> activity) {
        // Navigating to the login screen from the drawer runs the pending-upload check in mode -1
        // instead of opening that screen directly.
        if (activity == ActivityLogin.class) {
            new BenefitsLoadTask(-1).execute();
        } else {
            super.startActivity(title, activity);
        }

    }
}
