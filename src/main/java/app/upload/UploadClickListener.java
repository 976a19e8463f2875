package app.upload;

import android.view.View;
import android.widget.ImageView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;

/**
 * Records which document row was tapped before opening the file picker.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final ActivityFilesUploading activity;
    public final View itemView;
    public final String keyValue;

    public UploadClickListener(ActivityFilesUploading activity, View itemView, String keyValue) {
        this.activity = activity;
        this.itemView = itemView;
        this.keyValue = keyValue;
    }

    @Override
    public final void onClick(View view) {
        ActivityFilesUploading uploadActivity = this.activity;
        View row = this.itemView;
        String key = this.keyValue;
        // The row's image view and key are stored on the activity first, so the picked file can be
        // matched to this row after the picker returns.
        uploadActivity.previewImage = (ImageView)row.findViewById(R.id.image);
        uploadActivity.currentKeyValue = key;
        uploadActivity.previewImage.setTag(key);
        uploadActivity.filePicker.show(true);
    }
}
