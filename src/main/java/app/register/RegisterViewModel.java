/*
 * Receives the server's answer to the registration request as a ServerCallback and closes the
 * progress dialog that RegisterClickListener opened before it reports. The binding is public and
 * the constructor does not set it, so it must be assigned before the listeners run. The final
 * context is the activity that RegisterClickListener casts to hide the keyboard.
 */
package app.register;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.request.ServerResponse;

import app.databinding.AuthFormBinding;
import app.callback.ServerCallback;
import app.ui.util.DialogUtils;

public class RegisterViewModel extends AndroidViewModel implements ServerCallback {
    public AuthFormBinding binding;
    public final Context context;

    public RegisterViewModel(Application application, Context context) {
        super(application);
        this.context = context;
    }

    @Override
    public void onError(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // A missing code, the text "null" or "403" shows the fixed Urdu network message with a
        // retry string. The null test comes first, so equals is never called on null.
        if (response.getCode() == null || response.getCode().equals("null") || response.getCode().equals("403")) {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, "نیٹ ورک کام نہیں کر رہا ہے۔", 0, R.string.tryagain);
        } else {
            DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        DialogUtils.dismissProgressDialog();
        // On code "200" a toast shows the server message and the current activity closes. Any
        // other code falls through to an error dialog that shows the server's message.
        if (response.getCode().equals("200")) {
            Toast.makeText(BaseApplication.currentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
            BaseApplication.currentActivity.finish();
            return;
        }
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
    }
}
