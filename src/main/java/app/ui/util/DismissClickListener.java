/*
 * Shared stateless click listener that dismisses DialogUtils.errorDialog.
 */
package app.ui.util;

import android.view.View;


public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View view) {
        DialogUtils.errorDialog.dismiss();
    }

}
