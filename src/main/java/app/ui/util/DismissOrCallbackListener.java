package app.ui.util;

import android.view.View;

import app.callback.ActionListener;

/**
 * With a callback, the click calls onCancelClicked and leaves the error dialog open. Without one,
 * it only dismisses the dialog.
 */
public final class DismissOrCallbackListener implements View.OnClickListener {
    public final ActionListener callback;

    @Override
    public final void onClick(View view) {
        if (callback != null) {
            callback.onCancelClicked();
        } else {
            DialogUtils.errorDialog.dismiss();
        }
    }

    public DismissOrCallbackListener(ActionListener callback) {
        this.callback = callback;
    }
}
