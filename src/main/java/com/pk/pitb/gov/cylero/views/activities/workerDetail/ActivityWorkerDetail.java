/*
 * Shows a personal-information form with a CNIC field and an image the user picks. onCreate binds
 * the layout to an ObservationViewModel and creates an ImagePicker with this activity as its
 * callback. Only the first onResume fills the form from the intent extras. A tap on the image
 * either asks for storage and camera permissions or opens the picker. Successful results are
 * passed back to the picker, and onImageSelected keeps jpg, jpeg or png files under 1000 KB as
 * viewModel.chequeFile and shows a preview.
 */
package com.pk.pitb.gov.cylero.views.activities.workerDetail;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;
import app.observation.form.ObservationViewModel;
import app.ui.util.AppUtils;
import app.ui.util.CnicTextWatcher;
import app.ui.util.LanguageUtils;
import app.ui.picker.ImagePicker;
import app.databinding.AccountFormBinding;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;

public class ActivityWorkerDetail extends BaseActivity implements ImagePicker.ImagePickerCallback {
    public AccountFormBinding binding;
    /**
     * Makes populateForm run only on the first onResume, so coming back from the picker or a
     * permission dialog does not fill the form again.
     */
    public boolean isDataLoaded = false;
    public ObservationViewModel viewModel;
    public ImagePicker imagePicker;
    /**
     * All three must be granted before the picker opens; they are requested together under request
     * code 10.
     */
    public String[] permissions = new String[]{READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE,};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseApplication.currentActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ObservationViewModel(getApplication());
        viewModel.binding = binding;
        binding.etCnicNo.addTextChangedListener(new CnicTextWatcher(binding.getRoot().getContext(), binding.etCnicNo, null));
        // The language is read through BaseApplication.currentActivity, which at this point still
        // refers to the previously resumed activity, because this one registers itself only in
        // onResume.
        if (LanguageUtils.getLanguage(BaseApplication.currentActivity).equals("en")) {
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        } else {
            binding.toolbar.backButton.setImageResource(R.drawable.back_arrow_icon);
        }
        // The title comes from a string resource whatever the language, unlike the arrow icon
        // above.
        viewModel.binding.toolbar.titleView.setText(R.string.personal_info);
        binding.setAccountModel(viewModel);
        imagePicker = new ImagePicker(this, null, this, 2);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            Bundle bundle = getIntent().getExtras();
            // When the intent has no extras, populateForm receives null.
            if (bundle != null) {
                viewModel.populateForm(bundle);
            } else {
                viewModel.populateForm(null);
            }
        }
        BaseApplication.currentActivity = this;
    }

    @Override
    public void onImageSelected(String imagePath, int rotation, Uri imageUri, boolean doFlip) {
        if (imageUri != null) {
            String pictureFileExtension = AppUtils.getFileExtension(ActivityWorkerDetail.this, imageUri);
            // A null extension or any other type is ignored with no message.
            if (pictureFileExtension != null && (pictureFileExtension.equalsIgnoreCase("jpg") || pictureFileExtension.equalsIgnoreCase("jpeg") || pictureFileExtension.equalsIgnoreCase("png"))) {
                if (imagePath != null) {
                    File file = new File(imagePath);
                    // Integer division by 1024 truncates bytes to KB: 1,000,000 bytes gives 976
                    // and is accepted, while 1,048,576 bytes gives 1024 and is rejected with the
                    // size error.
                    long length = file.length();
                    length = length / 1024;
                    int imgSizeInK = Integer.parseInt(String.valueOf(length));
                    if (imgSizeInK < 1000) {
                        viewModel.chequeFile = file;
                        Bitmap myBitmap = AppUtils.loadRotatedBitmap(imagePath);
                        binding.image.setImageBitmap(myBitmap);
                    } else {
                        DialogUtils.showErrorDialog(BaseApplication.currentActivity, AppUtils.getStringResource(ActivityWorkerDetail.this, "fileSizeError"),
                                0, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and a result arriving before imagePicker exists
        // is ignored too.
        if (resultCode == RESULT_OK) {
            if (imagePicker != null) {
                ArrayList<Uri> extra = null;
                // For any request code other than CAMERA the picked photos come from the
                // "SELECTED_PHOTOS" extra; CAMERA passes null.
                if (requestCode != ImagePicker.CAMERA) {
                    extra = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                }
                imagePicker.handleActivityResult(this, requestCode, resultCode, data, extra);
            }
        }
    }

    public void onClickImagePicker(View view) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            imagePicker.openPicker(false);
        } else {
            // This call only asks for the permissions; the picker is not opened from here.
            EasyPermissions.requestPermissions(this, "Application requires following permissions to work properly", 10, permissions);
        }
    }

    /**
     * Click handler for the toolbar, with the same effect as the back button.
     */
    public void onClickMenu(View view) {

        onBackPressed();

    }


}
