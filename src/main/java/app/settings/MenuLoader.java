package app.settings;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.MenuModel;
import com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus.ActivityApplicationStatus;
import com.pk.pitb.gov.cylero.views.activities.login.ActivityLogin;
import com.pk.pitb.gov.cylero.views.activities.unSend.ActivityUnSend;

import java.util.ArrayList;

/**
 * Builds the side menu entries from the string array and hands them to the view model; it is meant
 * to run as a Runnable.
 */
public final class MenuLoader implements Runnable {
    public final BiometricViewModel viewModel;

    public MenuLoader(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The labels come from the current activity's resources, so
        // BaseApplication.currentActivity must be set before this runs.
        String[] items = BaseApplication.currentActivity.getResources().getStringArray(R.array.sidemenuitems);
        // One target screen per side menu entry, in the same order
        Class[] classes = {ActivityApplicationStatus.class, ActivityUnSend.class, ActivityLogin.class};
        // The array may hold at most three entries, one per class above; a fourth entry would
        // overrun the classes array and throw.
        ArrayList<MenuModel> menuModels = new ArrayList<>();
        int i = 0;
        while (i < items.length) {
            menuModels.add(new MenuModel(items[i], classes[i]));
            i++;
        }
        viewModel.menuItems.setValue(menuModels);
    }
}
