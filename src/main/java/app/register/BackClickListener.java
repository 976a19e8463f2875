/*
 * Finishes whichever activity BaseApplication.currentActivity holds at click time. The single
 * stateless instance is exposed as a static field.
 */
package app.register;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;

public final class BackClickListener implements View.OnClickListener {
    public static final BackClickListener instance = new BackClickListener();

    @Override
    public final void onClick(View view) {
        BaseApplication.currentActivity.finish();
    }
}
