/*
 * Runs the main screen, whose navigation drawer holds the menu, a language choice and a
 * biometric-login row, all wired to a BiometricViewModel that shares this activity's binding.
 * onCreate inflates the layout, hands the binding to the view model, checks the radio for the
 * stored language and starts observing the view model's menu list. Each list it emits rebuilds the
 * menu RecyclerView with an adapter that is given startActivity as its callback. onResume records
 * this activity as BaseApplication.currentActivity, which most calls here use as their context. On
 * its first run only, onResume also sets up the biometric helper and posts a MenuLoader after 200
 * ms.
 */
package com.pk.pitb.gov.cylero.views.activities.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.MenuModel;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.databinding.DrawerBaseBinding;
import app.callback.NavigationListener;
import app.ui.util.AppUtils;
import app.ui.util.BiometricHelper;
import app.ui.util.LanguageUtils;
import app.ui.util.PrefsManager;
import app.settings.BiometricViewModel;
import app.settings.MenuLoader;
import ui.adapters.MenuAdapter;
import app.ui.util.DialogUtils;

import java.util.List;

public class ActivityMainDrawer extends BaseActivity implements NavigationListener, LifecycleOwner {
    /**
     * Also assigned to viewModel.binding, so the view model and onResume reach the drawer views
     * through the same object.
     */
    public DrawerBaseBinding binding;
    public BiometricViewModel viewModel;
    /**
     * Guards the one-time setup in onResume and stays true for this instance, so coming back from
     * another screen neither rebuilds the helper nor reloads the menu.
     */
    public boolean initialized = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = binding.drawerLayout;
        // The drawer is closed only when the start-side drawer is open. Otherwise back handling
        // goes to the default path.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each emission swaps in a new layout manager and a new adapter built on the new list; nothing
     * from the previous adapter is kept.
     */
    public Observer<List<MenuModel>> menuObserver = new Observer<List<MenuModel>>() {
        @Override
        public void onChanged(List<MenuModel> menuModels) {
            binding.navDrawerContent.menuList.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity, RecyclerView.VERTICAL, false));
            binding.navDrawerContent.menuList.setAdapter(new MenuAdapter(menuModels, BaseApplication.currentActivity, ActivityMainDrawer.this::startActivity));
        }
    };

    /**
     * Picks the language code by the id of the clicked view, "en" or "ur", and passes it to the
     * language dialog; any other id does nothing.
     */
    public void onCheckedChanged(View view) {
        switch (view.getId()) {
            case R.id.radioEnglish:
                DialogUtils.showLanguageDialog(BaseApplication.currentActivity, "en", "", R.string.changelang, null, true);
                break;
            case R.id.radioUrdu:
                DialogUtils.showLanguageDialog(BaseApplication.currentActivity, "ur", "", R.string.changelang, null, true);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the start-side drawer, so the same menu button both opens and closes it.
     */
    public void onClickMenu(View v) {
        DrawerLayout drawer = binding.drawerLayout;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false, null);
        setContentView(binding.getRoot());
        // The binding must be set on the view model before onResume, which reads
        // viewModel.binding.
        viewModel = new BiometricViewModel(getApplication());
        viewModel.binding = binding;
        binding.mainContentLayout.titleBar.titleView.setText(R.string.selectOption);
        // Any stored language other than "en" selects the Urdu radio.
        if (LanguageUtils.getLanguage(this).equals("en")) {
            binding.navDrawerContent.englishRadio.setChecked(true);
        } else {
            binding.navDrawerContent.urduRadio.setChecked(true);
        }
        binding.setDrawerModel(viewModel);
        viewModel.menuItems.observe(this, menuObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the one-time block because BiometricHelper and PrefsManager below take
        // currentActivity as their context.
        BaseApplication.currentActivity = this;
        if (!initialized) {
            initialized = true;
            viewModel.helper = new BiometricHelper(BaseApplication.currentActivity, viewModel);
            if (viewModel.helper.isBiometricAvailable()) {
                viewModel.binding.navDrawerContent.biometricRow.setVisibility(View.VISIBLE);
                viewModel.binding.navDrawerContent.biometricRow.setOnClickListener(viewModel);
                // Biometric login shows as on only when BIO_MERTIC_LOGIN holds a non-empty string;
                // if it is absent, the default "" leaves the toggle unchanged.
                if (!PrefsManager.getInstance(BaseApplication.currentActivity).preferences.getString("BIO_MERTIC_LOGIN", "").equals("")) {
                    viewModel.biometricEnabled = true;
                    viewModel.binding.navDrawerContent.biometricToggle.setImageResource(R.drawable.ic_baseline_toggle_on_24);
                }
            } else {
                viewModel.binding.navDrawerContent.biometricRow.setVisibility(View.GONE);
            }
            // Handler() binds to the looper of the calling thread, which is the main thread here,
            // so the load runs 200 ms after onResume returns.
            new Handler().postDelayed(new MenuLoader(viewModel), 200L);
        }
    }

    @Override
    public void startActivity(String title, Class<?> cls) {
        if (cls == null) {
            Toast.makeText(BaseApplication.currentActivity, AppUtils.getStringResource(this, "comingSoon"), Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            DialogUtils.launchActivityWithExtras(BaseApplication.currentActivity, cls, false, bundle);
        }
    }
}
