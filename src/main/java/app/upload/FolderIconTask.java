/*
 * A Runnable that sets the activity's preview image to the folder icon. It acts on whichever view
 * previewImage points to at run time, which UploadClickListener sets.
 */
package app.upload;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.ActivityFilesUploading;

public final class FolderIconTask implements Runnable {
    public final ActivityFilesUploading activity;

    public FolderIconTask(ActivityFilesUploading activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.previewImage.setImageResource(R.drawable.ic_folder);
    }
}
