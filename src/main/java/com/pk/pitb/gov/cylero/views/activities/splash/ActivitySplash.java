/*
 * Decides where the app starts. onResume reads a stored app_version; if it is set and differs from
 * this build's, an update prompt replaces the splash animation. Otherwise a 2-second fade-in
 * plays, and a SplashAnimationListener handles what comes after it. checkDisclaimer shows a
 * consent dialog until it has been accepted, then sends a logged-in user to the dashboard or
 * worker-detail screen and anyone else to login. A separate EasyPermissions path under request
 * code 10 asks for location, camera and storage, and once all are held it goes to login or the
 * dashboard.
 */
package com.pk.pitb.gov.cylero.views.activities.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.dashBoard.ActivityDashboard;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.workerDetail.ActivityWorkerDetail;

import androidx.databinding.DataBindingUtil;

import app.databinding.SummaryCardBinding;
import app.callback.ActionListener;
import app.main.core.shared.base.util.UpdateDialogListener;
import app.ui.util.PrefsHolder;
import app.ui.util.AppUtils;
import app.ui.util.ErrorLogger;
import app.ui.util.PrefsManager;
import app.splash.SplashAnimationListener;
import app.splash.SplashViewModel;
import app.ui.util.DialogUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ActivitySplash extends BaseActivity implements EasyPermissions.PermissionCallbacks, ActionListener {
    public SummaryCardBinding binding;
    public SplashViewModel viewModel;

    /**
     * hasPermissions in methodRequiresPermission passes only if every entry is granted, and the
     * same array is requested.
     */
    public String[] permissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = new SplashViewModel(getApplication());
        binding.setSummaryModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared when the update prompt is shown, so neither the animation nor its listener runs.
        boolean animate = true;
        String version = null;
        try {
            // PrefsHolder.preferences is static and can be null in a new process, so it is filled
            // here. A failure in either step is logged and leaves version null, which counts as no
            // update.
            if (PrefsHolder.preferences == null) {
                try {
                    PrefsHolder.preferences = getSharedPreferences("Sample", MODE_PRIVATE);
                } catch (Exception e) {
                    ErrorLogger.log("AppPreference", e);
                }
            }
            version = PrefsHolder.preferences.getString("app_version", null);
        } catch (Exception e) {
            ErrorLogger.log("AppPreference", e);
        }
        // A stored version other than this build's asks the user to update
        if (version != null && !version.equalsIgnoreCase("") && !version.equalsIgnoreCase("1.0.9")) {
            i.a.a.b.c builder = new i.a.a.b.c(this);
            builder.b = "\u0645\u0648\u0628\u0627\u0626\u0644 \u0627\u06cc\u067e \u06a9\u0627 \u0646\u06cc\u0627 \u0648\u0631\u0698\u0646 \u062f\u0633\u062a\u06cc\u0627\u0628 \u06c1\u06d2\u06d4\n\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba";
            builder.h = false;
            builder.c = "\u0627\u067e \u0688\u06cc\u0679";
            builder.d = BaseApplication.instance.getResources().getColor(R.color.app_header_bg);
            builder.g = new UpdateDialogListener(this);
            new i.a.a.b(builder).show();
            // Example: a stored "" or null, or this build's own version, keeps animate true.
            animate = false;
        }
        if (animate) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_fadein_translation);
            // Replaces the duration from the animation resource with 2000 ms.
            anim.setDuration(2000L);
            binding.rootLayout.startAnimation(anim);
            anim.setAnimationListener(new SplashAnimationListener(this));
        }
        BaseApplication.currentActivity = this;
    }

    @Override
    public void onCancelClicked() {
        finish();
    }

    @Override
    public void onOkClicked() {
        PrefsManager prefsManager = PrefsManager.getInstance(this);
        prefsManager.editor.putString("IS_DISCLAIMER_VISIT", "1");
        // Committed before checkDisclaimer reads the key, so that call takes the routing branch
        // instead of showing the dialog again.
        prefsManager.editor.commit();
        checkDisclaimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked; any returning result rechecks
        // the permissions.
        methodRequiresPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied. When all
        // requested permissions are granted, it reruns the method annotated with the matching
        // code, methodRequiresPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void checkDisclaimer() {
        if (PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("IS_DISCLAIMER_VISIT", "").equals("1")) {
            // A non-empty is_login counts as logged in. Such a user goes to the dashboard, or to
            // the worker-detail screen while the profile is incomplete, with "data" set to "1".
            if (!PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("is_login", "").equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "1");
                Class<?> cls = ActivityDashboard.class;
                if (!AppUtils.isProfileComplete())
                    cls = ActivityWorkerDetail.class;
                DialogUtils.launchActivityWithExtras(BaseApplication.currentActivity, cls, true, bundle);
                BaseApplication.currentActivity.finish();
            } else {
                navigateTo(ActivityLogin.class);
            }
        } else {
            // Builds HTML from four bold-heading and body pairs, separated by blank lines, and a
            // closing paragraph. The empty title and the 0 resource id are passed to the dialog,
            // with this activity as the listener.
            String str = "<b>" + AppUtils.getStringResource(this, "disclosure_consent_0_bold") + "</b><br>" +
                    AppUtils.getStringResource(this, "disclosure_consent_0") + "<br><br>" +
                    "<b>" + AppUtils.getStringResource(this, "disclosure_consent_1_bold") + "</b><br>" +
                    AppUtils.getStringResource(this, "disclosure_consent_1") + "<br><br>" +
                    "<b>" + AppUtils.getStringResource(this, "disclosure_consent_2_bold") + "</b><br>" +
                    AppUtils.getStringResource(this, "disclosure_consent_2") + "<br><br>" +
                    "<b>" + AppUtils.getStringResource(this, "disclosure_consent_3_bold") + "</b><br>" +
                    AppUtils.getStringResource(this, "disclosure_consent_3") + "<br><br>" + AppUtils.getStringResource(this, "disclosure_consent_4");
            DialogUtils.showLanguageDialog(this, "", str, 0, this, true);
        }
    }

    /**
     * Code 10 ties this annotation to the request below and to the settings dialog's request code.
     */
    @AfterPermissionGranted(10)
    private void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Unlike checkDisclaimer, this route checks only whether is_login is empty, not
            // whether the profile is complete.
            navigateTo(PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("is_login", "").equals("") ? ActivityLogin.class : ActivityDashboard.class);
        } else {
            EasyPermissions.requestPermissions(this, "Application requires following permissions to work properly", 10, permissions);
        }
    }

    /**
     * finish() after launching removes the splash from the back stack.
     */
    public void navigateTo(Class<?> cls) {
        DialogUtils.launchActivity(this, cls, true);
        finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms != null) {
            String broadcastData = "";
            String broadcastMessage = "";
            for (int x = 0; x < perms.size(); x++) {
                broadcastData = broadcastData + perms.get(x);
                broadcastMessage = broadcastMessage + perms.get(x) + "\n";
            }
        }
        // "Location" is appended whatever permissions were actually denied.
        String rationale = getString(R.string.rationale_ask_again) + "\nLocation";
        // Cancelling the settings prompt returns through onActivityResult, which asks again.
        new AppSettingsDialog.Builder(this)
                .setRationale(rationale)
                .setTitle(getString(R.string.title_settings_dialog))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(10)
                .build().show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        String broadcastData = "";
        for (int x = 0; x < perms.size(); x++) {
            broadcastData = broadcastData + perms.get(x);
        }
    }
}
