/*
 * Receives the server's answer to the password request as a ServerCallback and closes the progress
 * dialog that LoginClickListener opened before it reports. The constructor does not set the public
 * binding, so it must be assigned before any listener reads it. The listeners cast context to an
 * activity.
 */
package app.login2;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.request.ServerResponse;

import app.databinding.PasswordFormBinding;
import app.callback.ServerCallback;
import app.ui.util.DialogUtils;

public class LoginViewModel extends AndroidViewModel implements ServerCallback {
    public PasswordFormBinding binding;
    public Context context;

    public LoginViewModel(Application application, Context context) {
        super(application);
        this.context = context;
    }

    @Override
    public void onError(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // A code equal to the text "null" or "403" shows a fixed Urdu network message with a retry
        // string. Any other code shows the server's own message.
        if (response.getCode().equals("null") || response.getCode().equals("403")) {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "نیٹ ورک کام نہیں کر رہا ہے۔", 0, R.string.tryagain);
        } else {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // Only code "200" counts as success: a toast shows the server message and the current
        // activity closes.
        if (response.getCode().equals("200")) {
            Toast.makeText(BaseApplication.currentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
            BaseApplication.currentActivity.finish();
            return;
        }
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
    }
}
