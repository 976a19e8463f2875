/*
 * Drives the biometric login switch in the side drawer. A click on the biomertriclay row asks the
 * BiometricHelper for a prompt, and showProgress, the ProgressView callback given to that helper,
 * flips the switch. biometricEnabled holds the switch state and decides both the prompt text and
 * the direction of the flip. Turning the switch on copies the stored is_login value into
 * BIO_MERTIC_LOGIN, and turning it off removes that key. MenuLoader fills menuItems for the drawer
 * list.
 */
package app.settings;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.MenuModel;

import androidx.lifecycle.MutableLiveData;

import app.databinding.DrawerBaseBinding;
import app.callback.ProgressView;
import app.ui.util.AppUtils;
import app.ui.util.BiometricHelper;
import app.ui.util.PrefsManager;

import java.util.List;

public class BiometricViewModel extends AndroidViewModel implements ProgressView, View.OnClickListener {
    public boolean biometricEnabled = false;
    public DrawerBaseBinding binding;
    /**
     * The helper is built together with the view model, using whatever activity is current at that
     * moment.
     */
    public BiometricHelper helper = new BiometricHelper(BaseApplication.currentActivity, this);
    public MutableLiveData<List<MenuModel>> menuItems = new MutableLiveData<>();

    public BiometricViewModel(Application application) {
        super(application);
    }

    @Override
    public void showMessage(String errorMessage) {
    }

    @Override
    public void showProgress() {
        // Each call inverts the state. The binding must be assigned before this runs, or the icon
        // update fails.
        if (!this.biometricEnabled) {
            this.biometricEnabled = true;
            this.binding.navDrawerContent.biometricToggle.setImageResource(R.drawable.ic_baseline_toggle_on_24);
            PrefsManager prefsManager = PrefsManager.getInstance(BaseApplication.currentActivity);
            // Remember the logged-in user for biometric login
            prefsManager.editor.putString("BIO_MERTIC_LOGIN", prefsManager.preferences.getString("is_login", ""));
            // commit writes synchronously, so the change is stored before the method returns.
            prefsManager.editor.commit();
            return;
        }
        this.biometricEnabled = false;
        this.binding.navDrawerContent.biometricToggle.setImageResource(R.drawable.ic_baseline_toggle_off_24);
        PrefsManager prefsManager = PrefsManager.getInstance(BaseApplication.currentActivity);
        prefsManager.editor.remove("BIO_MERTIC_LOGIN");
        prefsManager.editor.commit();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.biomertriclay) {
            // When isBiometricAvailable is false, the click is ignored and no message appears.
            if (this.helper.isBiometricAvailable()) {
                String instruction = AppUtils.getStringResource(BaseApplication.currentActivity, "biometricenable");
                // The prompt text asks to disable when the switch is on and to enable otherwise.
                if (this.biometricEnabled) {
                    instruction = AppUtils.getStringResource(BaseApplication.currentActivity, "disablebiometric");
                }
                this.helper.showPrompt(instruction);
                return;
            }
            return;
        }
    }
}
