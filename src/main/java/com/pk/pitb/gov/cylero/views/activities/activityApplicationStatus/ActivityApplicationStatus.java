/*
 * Shows the user's application statuses in a vertical list. onCreate inflates the binding, gives
 * it to a StatusPresenter and sets the toolbar title and back icon. The first onResume then asks
 * the presenter to request the statuses. Back navigation, from the system or the toolbar, closes
 * the screen.
 */
package com.pk.pitb.gov.cylero.views.activities.activityApplicationStatus;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.databinding.ApplicationStatusBinding;
import app.status.StatusPresenter;
import app.ui.util.LanguageUtils;

public class ActivityApplicationStatus extends BaseActivity {
    public boolean requested = false;
    public StatusPresenter viewModel;
    public ApplicationStatusBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ApplicationStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        viewModel = new StatusPresenter(getApplication());
        // The presenter gets the binding before setViewModel, so it can reach the views, such as
        // the toolbar, directly.
        viewModel.binding = binding;
        // The language code "en" gets one arrow drawable, and any other language gets the other.
        if(LanguageUtils.getLanguage(this).equals("en"))
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        else
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.back_arrow_icon);
        binding.setViewModel(viewModel);
        // The launching Intent must carry extras with a "title" string.
        binding.toolbar.titleView.setText(getIntent().getExtras().getString("title"));
        binding.applicationsList.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This screen is registered as the current activity on every resume, so shared helpers
        // that read BaseApplication.currentActivity act on it.
        BaseApplication.currentActivity = this;
        // the status list is requested only once per activity instance
        if (!requested) {
            requested = true;
            viewModel.requestApplicationStatus();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Behaves exactly like the system back action.
     */
    public void onClickMenu(View view) {
        onBackPressed();
    }
}
