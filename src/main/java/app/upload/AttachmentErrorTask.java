/*
 * Wraps one message in a Runnable that, when run, shows an error dialog on the current activity
 * with that message and the attachementerror string resource.
 */
package app.upload;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;

public final class AttachmentErrorTask implements Runnable {
    public final String message;

    public AttachmentErrorTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, message, R.string.attachementerror, 0);
    }
}
