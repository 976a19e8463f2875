/*
 * Builds a screen of document upload slots from a JSON object passed in the intent extras, then
 * collects a file for each slot and submits them together. onCreate parses the extras and calls
 * populateDocuments, which adds one UploadFileModel.Files entry to uploadFiles per required key
 * and inflates a matching view for it. When the picker reports a file, onFileSelected stores it in
 * the entry whose key equals currentKeyValue, so that key must be set before the picker opens.
 * buildErrorMessage lists each entry still lacking a file, and onClickSubmit passes uploadFiles to
 * ClaimUploader only when that list is empty.
 */
package com.pk.pitb.gov.cylero.views.activities.docsUploading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.DialoglistModel;
import com.pk.pitb.gov.cylero.data.models.UploadFileModel;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.databinding.ImagePickerBinding;
import app.callback.ActionListener;
import app.callback.DialogListener;
import app.callback.ServerResponseListener;
import app.ui.util.AppUtils;
import app.ui.util.LanguageUtils;
import app.ui.util.DialogUtils;
import app.ui.dialog.ListDialog;
import app.ui.picker.ImagePicker;
import app.claims.upload.ClaimUploader;
import app.upload.AttachmentErrorTask;
import app.upload.FolderIconTask;
import app.upload.UploadClickListener;
import app.upload.UploadViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFilesUploading extends BaseActivity implements ImagePicker.OnFileSelectedListener, DialogListener, ServerResponseListener, ActionListener {


    public ImagePickerBinding binding;
    public ImageView previewImage;
    public UploadViewModel viewModel;
    public ImagePicker filePicker;

    /**
     * One entry per upload slot, in the order the views were added: fixed slots first, then
     * other_documents, then the drop-down slot once one is picked.
     */
    public List<UploadFileModel.Files> uploadFiles;
    /**
     * Stays null when the activity starts without extras, in which case populateDocuments is never
     * called.
     */
    public JSONObject docsObject = null;
    public Bitmap previewBitmap = null;
    /**
     * Position of the other_documents entry in uploadFiles, or -1 when that slot is not offered;
     * passed to ClaimUploader on submit.
     */
    public int otherDocumentsIndex = -1;
    public ImageView imagePreview;
    public CustomTextView imageLabelView;
    /**
     * Defaults are kept when the extras lack activityID; activityId is parsed with
     * Integer.parseInt on submit, so it must hold digits.
     */
    public String activityId = "-1";
    public String observationNo = "0";
    /**
     * "1" adds the other_documents slot and "0" hides its picker layout; it is only changed when
     * activityID is present, so it otherwise stays "1".
     */
    public String otherDocumentsFlag = "1";
    public String currentKeyValue = ""; //To Store Temporary Key value


    //For Dynamic Controls
    public String previousImageTag = "";
    /**
     * Certificate choices for the drop-down; when empty, the drop-down layout is hidden and
     * onClickSubmit skips the pick check.
     */
    public ArrayList<DialoglistModel> dropDownItems = new ArrayList<>();
    /**
     * Set on the first pick and never reset, so later picks rename the existing drop-down slot
     * instead of adding another.
     */
    public boolean dropDownPicked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ImagePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new UploadViewModel(getApplication(), this);
        viewModel.binding = binding;


        // English gets one back-arrow drawable and any other language code gets the other.
        if(LanguageUtils.getLanguage(BaseApplication.currentActivity).equals("en"))
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        else
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.back_arrow_icon);



        binding.toolbar.titleView.setText(R.string.uploaddocuments);

        binding.setImagePickModel(viewModel);
        // Init Objects
        uploadFiles = new ArrayList<>();

        // The activity is both the listener and host for the picker; 4 makes it offer camera,
        // gallery and documents.
        filePicker = new ImagePicker(this, null, this, 4);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            try {

                // A malformed docsObject string throws JSONException, which skips
                // populateDocuments, so no slots are built.
                docsObject = new JSONObject(bundle.getString("docsObject"));

                if (bundle.containsKey("activityID")) {

                    activityId = bundle.getString("activityID");
                    observationNo = bundle.getString("observation_no");

                    if (docsObject.has("other_documents")) {
                        otherDocumentsFlag = "1";
                    } else
                        otherDocumentsFlag = "0";
                }

                populateDocuments();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public final void populateDocuments() {

        // A key joined by '@' names both sides of one card as a single slot, and the whole joined
        // string becomes that slot's key.
        String[] arrayKeys = {
                "cnic_front@cnic_back",
                "social_security_card_front@social_security_card_back",
                "leave_recommendation",
                "b2_form",
                "b3_form",
                "nominee_cnic",
                "deceased_cnic",
                "death_certificate",
                "death_grant_form",
                "confinement_certificate",
                "birth_certificate",
                "marriage_certificate",
                "sickness_application",
                "accidental_report",
                "disease_certificate",
                "non_payment_certificate",
                "funeral_expense_application",
                "back_dated_leave_performa",
                "granted_leaves_certificate",
                "medical_board_assessment_report",
                "widow_affidavit",
                "b_form",
                "claim_affidavit",
                "pension_application",
                "transport_application",
                "dispensary_referral_slip",
                "fare_reimbursement_slip",
                "relevant_document",
                "passport_receipt",
                "fitness_certificate"

        };


        // Any exception, such as a key holding a non-integer value, silently stops the remaining
        // keys, but the other_documents and error-message steps below still run.
        try {

            // A certificate is offered in the drop-down only when its flag exists and equals 1;
            // certificates never get a fixed slot.
            if (docsObject.has("m1_certificate") && docsObject.getInt("m1_certificate") == 1) {
                dropDownItems.add(new DialoglistModel("m1_certificate", AppUtils.getStringResource(ActivityFilesUploading.this, "m1_certificate")));
            }

            if (docsObject.has("m2_certificate") && docsObject.getInt("m2_certificate") == 1) {
                dropDownItems.add(new DialoglistModel("m2_certificate", AppUtils.getStringResource(ActivityFilesUploading.this, "m2_certificate")));
            }

            if (docsObject.has("m3_certificate") && docsObject.getInt("m3_certificate") == 1) {

                dropDownItems.add(new DialoglistModel("m3_certificate", AppUtils.getStringResource(ActivityFilesUploading.this, "m3_certificate")));
            }


            if (dropDownItems.size() == 0)
                binding.dropdownlayout.setVisibility(View.GONE);

            for (int i = 0; i < arrayKeys.length; i++) {

                // A key holding '@' is required, and labelled, by its first part (the card's front).
                String key = arrayKeys[i].split("@")[0];
                if (docsObject.has(key)) {

                    // Any nonzero value requires the slot; e.g. "cnic_front": 1 adds a slot keyed
                    // "cnic_front@cnic_back" labelled with the cnic_front string resource.
                    if (docsObject.getInt(key) != 0) {
                        addDocumentView(arrayKeys[i], "", AppUtils.getStringResource(ActivityFilesUploading.this, key), false);
                    }

                }
            }


        } catch (Exception e) {
        }


        if (otherDocumentsFlag.equals("1")) {
            String otherDocuments = AppUtils.getStringResource(ActivityFilesUploading.this, "other_documents");
            // other_documents is optional: buildErrorMessage skips this key, so it never blocks
            // submission.
            uploadFiles.add(new UploadFileModel.Files("other_documents", null, "", false, otherDocuments, false));

            otherDocumentsIndex = uploadFiles.size() - 1;
        } else
            binding.imagesPickerLayout.setVisibility(View.GONE);

        // Fixed slots start without files, so at this point the message lists every required
        // document; it is shown after a 200 ms delay.
        String strFinalErrorMsg = buildErrorMessage();

        if (!strFinalErrorMsg.equals("")) {
            Handler handler = new Handler();
            handler.postDelayed(new AttachmentErrorTask(strFinalErrorMsg), 200);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Dialogs and onBackPressed use BaseApplication.currentActivity, so it is pointed back at
        // this activity on every resume.
        BaseApplication.currentActivity = ActivityFilesUploading.this;
    }

    /**
     * Picker callback: validates a single file and shows its preview, then stores it in the
     * uploadFiles entry keyed by currentKeyValue; nothing happens when uri or url is null.
     */
    @Override
    public void onFileSelected(String url, int fileType, Uri uri, boolean hasMultipleFiles) {
        //hasMultipleFiles True for Multiple Files

        if (uri != null && url != null) {
            int file_size = 0;
            File file = null;

            if (!hasMultipleFiles) {
                file = new File(url);
                // Size in whole kilobytes; e.g. 3,000,000 bytes gives 2929, which fails the check
                // below and shows fileSizeError.
                file_size = Integer.parseInt(String.valueOf(file.length() / 1024));

                if (file_size < 2024) {
                    String fileExtension = AppUtils.getFileExtension(ActivityFilesUploading.this, uri);

                    // Images get a rotated bitmap preview and PDFs a fixed icon; any other
                    // extension returns before the entry is touched, so the slot keeps its earlier
                    // file.
                    if (fileExtension != null
                            && (fileExtension.equalsIgnoreCase("jpg")
                            || fileExtension.equalsIgnoreCase("jpeg")
                            || fileExtension.equalsIgnoreCase("png"))) {


                        previewBitmap = AppUtils.loadRotatedBitmap(url);


                        // previewImage must already point at the slot's image view, as
                        // onClickChildImagePick sets it.
                        previewImage.setImageBitmap(previewBitmap);
                    } else if (fileExtension != null && fileExtension.equalsIgnoreCase("pdf")) {
                        previewImage.setImageResource(R.drawable.ic_pdf);
                    } else
                        return;

                } else {
                    DialogUtils.showErrorDialog(BaseApplication.currentActivity, AppUtils.getStringResource(ActivityFilesUploading.this, "fileSizeError"), 0, 0);
                    return;

                }

            } else {

                // For multiple files there is no size or type check; the entry gets a null File
                // and hasMultipleFiles true, which buildErrorMessage still treats as filled.
                Log.e("multiple_files", url);
                runOnUiThread(new FolderIconTask(ActivityFilesUploading.this));
            }


            // Only the first entry with a matching key is updated; with no match the selection is
            // dropped.
            for (UploadFileModel.Files files : uploadFiles) {

                if (files.getKeyValue().equals(currentKeyValue)) {

                    Log.e("called", currentKeyValue);

                    int selectedIndex = uploadFiles.indexOf(files);

                    files.setFile(file);
                    files.setFileUrl(url);
                    files.setHasMultipleFiles(hasMultipleFiles);


                    uploadFiles.set(selectedIndex, files);

                    break;
                }

            }

        }
    }


    /**
     * Drop-down callback: the first pick adds a new slot, and later picks find the entry keyed by
     * previousImageTag, rename it to the new item, clear its file and reset its preview and label.
     */
    @Override
    public void onItemPicked(String item, String title) {

        binding.dragDownTitle.setText(title); //Setting hint change as Title

        Log.e("image_tag", item);

        if (!dropDownPicked) {
            //Flag false means the Dynamic drop Down Choice is not selected Yet
            dropDownPicked = true;
            // previousImageTag always holds the current key of the single drop-down slot.
            previousImageTag = item;

            addDocumentView(item, "", AppUtils.getStringResource(ActivityFilesUploading.this, item), true);

        } else {


            if (!item.equals(previousImageTag)) {
                //1st Time User will pick a drop Down Item then Its [dropDownPicked=true] otherwise false

                Log.e("dropDownImageTagOldNew", previousImageTag);

            }


            for (int i = 0; i < uploadFiles.size(); i++) {

                UploadFileModel.Files files = uploadFiles.get(i);

                Log.e("dropDownImageTagOld", files.getKeyValue() + " Updated");

                //Replace Same Index with New Drop down Value
                if (previousImageTag.equals(files.getKeyValue())) {

                    Log.e("dropDownImageTagOld", files.getKeyValue());

                    previousImageTag = item;

                    int selectedIndex = i;

                    files.setKeyValue(item);
                    files.setFileUrl("");
                    files.setFile(null);
                    // Same text format as addDocumentView with an empty title, so the error list
                    // reads alike for both kinds of slot.
                    files.setStrError(" (" + title + ") " + AppUtils.getStringResource(ActivityFilesUploading.this, "uploadpic"));

                    uploadFiles.set(selectedIndex, files);


                    // These views were captured when the drop-down slot was inflated with
                    // isDropDown true.
                    imagePreview.setImageResource(R.drawable.ic_img_placeholder_icon);
                    imageLabelView.setText(title);

                    break;

                }

            }
        }


    }

    /**
     * Appends an entry to uploadFiles and inflates its view into parentImagesPicker, keeping entry
     * order equal to view order. The entry's error text is the title, the label in brackets and
     * the uploadpic string; an empty title hides the title view. With isDropDown, the label and
     * image views are kept in fields so onItemPicked can update them.
     */
    public void addDocumentView(String imageTag, String documentTitle, String documentLabel, boolean isDropDown) {

        uploadFiles.add(new UploadFileModel.Files(imageTag, null, "", false, documentTitle.trim() + " (" + documentLabel.trim() + ") " + AppUtils.getStringResource(ActivityFilesUploading.this, "uploadpic"), false));


        @SuppressLint("InflateParams") View view = View.inflate(ActivityFilesUploading.this, R.layout.image_pick_layout, null);


        if (!documentTitle.equals("")) {

            CustomTextView textTitle = view.findViewById(R.id.textTitle);
            textTitle.setText(documentTitle);
        } else {
            CustomTextView textTitle = view.findViewById(R.id.textTitle);
            textTitle.setVisibility(View.GONE);
        }

        CustomTextView textImageLabel = view.findViewById(R.id.textImageLabel);


        if (isDropDown) {

            imageLabelView = textImageLabel;

            textImageLabel.setText(documentLabel);
            imagePreview = view.findViewById(R.id.image);


        } else {
            textImageLabel.setText(documentLabel);
        }


        View uploadControl = view.findViewById(R.id.onClickImagePick);

        // Each view's listener gets its own imageTag, the key of the entry created above.
        UploadClickListener uploadClickListener = new UploadClickListener(ActivityFilesUploading.this, view, imageTag);

        uploadControl.setOnClickListener(uploadClickListener);
        binding.parentImagesPicker.addView(view);


    }

    /**
     * Numbers each entry without a file, skipping other_documents and entries marked as multiple
     * files; e.g. two empty slots give two items, each after two newlines, numbered "1 - " and "2
     * - ". Returns "" when nothing is missing.
     */
    public String buildErrorMessage() {
        int errorNumber = 1;

        String strErrorMessage = "";

        for (UploadFileModel.Files files : uploadFiles) {


            if ((!files.getKeyValue().equals("other_documents")) && (files.getFile() == null) && !(files.hasMultipleFiles)) {
                strErrorMessage = strErrorMessage + "\n\n" + errorNumber++ + " - " + files.getStrError();

            }

        }


        return strErrorMessage;

    }

    public void onClickDropDown(View view) {
        // The chosen item comes back through onItemPicked.
        new ListDialog(ActivityFilesUploading.this, ActivityFilesUploading.this, "").showList(AppUtils.getStringResource(ActivityFilesUploading.this, "selectOne"), dropDownItems);
    }

    public void onClickChildImagePick(View view) {

        // Both previewImage and currentKeyValue are read by onFileSelected, so they are set before
        // the picker opens.
        previewImage = binding.imagesPicker.image;

        currentKeyValue = "other_documents";

        previewImage.setTag("other_documents");
        filePicker.openPicker(true);


    }


    public void onClickSubmit(View view) {

        // When certificates are offered, one must be chosen before anything else is checked.
        if (dropDownItems.size() > 0 && !dropDownPicked) {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, AppUtils.getStringResource(ActivityFilesUploading.this, "dropdownerror"), 0, 0);
            return;
        }

        if (uploadFiles.size() == 0)
            return;


        boolean flagGoToAPI = true;


        String strErrorMsg = buildErrorMessage();


        if (!strErrorMsg.equals("")) {

            DialogUtils.showErrorDialog(BaseApplication.currentActivity, strErrorMsg, R.string.attachementerror, 0);
            flagGoToAPI = false;
        }


        if (flagGoToAPI) {
            //Means all Documents have one or more then one file

            try {
                // Needs eng_title, urdu_title and id in docsObject; if one is missing,
                // JSONException is thrown and nothing is submitted.
                new ClaimUploader(ActivityFilesUploading.this, ActivityFilesUploading.this, getApplication()).startSubmission(docsObject.getString("eng_title"), docsObject.getString("urdu_title"), uploadFiles, docsObject.getInt("id"), Integer.parseInt(activityId), null, otherDocumentsIndex, observationNo);

            } catch (JSONException e) {

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Upload state is cleared before the activity closes, and onOkClicked also goes through
        // here.
        UploadState.clear();
        // Finishes the activity stored by onResume, which is this one while it is in front.
        BaseApplication.currentActivity.finish();
    }

    public void onClickMenu(View view) {
        onBackPressed();
    }

    @Override
    public void onCancelClicked() {

    }


    @Override
    public void onOkClicked() {
       // Confirming a dialog that was given this activity as listener closes the screen the same
       // way as back.
       onBackPressed();
    }

    @Override
    public void handleResponse(ServerResponse serverResponse) {
        // Success and error both show their message in the same dialog, with this activity as its
        // listener.
        DialogUtils.showLanguageDialog(ActivityFilesUploading.this, "", serverResponse.getMessage(), 0, ActivityFilesUploading.this, false);
    }

    @Override
    public void handleError(String strError) {
        DialogUtils.showLanguageDialog(ActivityFilesUploading.this, "", strError, 0, ActivityFilesUploading.this, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && filePicker != null) {
            ArrayList<Uri> mediaFiles = null;

            // GALLERY carries the picked photos and DOCUMENTS the picked documents; other codes
            // pass null media to the picker.
            if (requestCode == ImagePicker.GALLERY)
                mediaFiles = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            else if (requestCode == ImagePicker.DOCUMENTS) {
                mediaFiles = data.getParcelableArrayListExtra("SELECTED_DOCS");

            }

            // Results that are not RESULT_OK are ignored; otherwise the picker processes the
            // result along with any media list read above.
            filePicker.handleActivityResult(ActivityFilesUploading.this, requestCode, resultCode, data, mediaFiles);

        }


    }


}
