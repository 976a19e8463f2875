/*
 * Handles a tap on one upload row. It makes that row's image the activity's preview target, stores
 * the row's key as current and as the image's tag, then opens the file picker.
 */
package app.upload;

import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;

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
        // These are set before the picker opens, so later code reading previewImage or
        // currentKeyValue, such as FolderIconTask, works on this row.
        activity.previewImage = itemView.findViewById(R.id.image);
        activity.currentKeyValue = keyValue;
        activity.previewImage.setTag(keyValue);
        activity.filePicker.show(true);
    }
}
