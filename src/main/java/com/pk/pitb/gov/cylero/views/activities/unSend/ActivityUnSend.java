/*
 * Shows the locally stored unsent records in a list and removes one when the server answers for
 * it. onCreate binds the layout, sets the toolbar arrow and title by language, then starts
 * UnSendLoadTask, which reads every row from UnSendRepository off the main thread and then either
 * attaches an UnsendAdapter or shows the no-record text. handleResponse drops the row at
 * selectedPosition from the adapter, so the adapter must exist and that index must be valid when a
 * response arrives. handleError only shows the message in a dialog.
 */
package com.pk.pitb.gov.cylero.views.activities.unSend;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pk.pitb.gov.cylero.applicationclass.BaseActivity;
import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.data.models.UploadFileModel;
import com.pk.pitb.gov.cylero.request.ServerResponse;

import app.ui.util.DialogUtils;
import app.callback.BaseView;
import app.callback.ServerResponseListener;
import app.unsend.dao.UnSendRepository;
import app.status2.StatusViewModel;
import app.ui.util.LanguageUtils;
import app.databinding.RecordListBinding;

import ui.adapters.UnsendAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityUnSend extends BaseActivity implements BaseView, ServerResponseListener {

    public RecordListBinding binding;
    public UnSendRepository repository;
    public UnsendAdapter adapter;
    public StatusViewModel viewModel;
    public ArrayList<UploadFileModel.Files> files;
    /**
     * Position of the row whose server request is pending, -1 until something sets it;
     * handleResponse removes exactly this index from adapter.unsendFiles.
     */
    public int selectedPosition = -1;

    /*server response: removes the selected item from the list*/
    @Override
    public void handleResponse(ServerResponse response) {
        Log.e("unSendAdapter", "unSendAdapter");
        adapter.unsendFiles.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        // Once the last row is gone the screen switches to the same empty state that loading uses
        // when nothing is stored.
        if (adapter.unsendFiles.size() == 0) {
            // The cast expects adapter.listener to be an ActivityUnSend; onPostExecute builds the
            // adapter with ActivityUnSend.this as its third argument.
            ActivityUnSend activity = (ActivityUnSend) adapter.listener;
            activity.binding.unsendRecycler.setVisibility(View.GONE);
            activity.binding.textNoRecord.setVisibility(View.VISIBLE);
        }
        /*showing server message*/
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, response.getMessage(), 0, 0);
    }

    /*on error response*/
    @Override
    public void handleError(String error) {
        DialogUtils.showErrorDialog(BaseApplication.currentActivity, error, 0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes whichever activity is registered as current, which onResume sets to this
        // screen.
        BaseApplication.currentActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new StatusViewModel(getApplication());
        viewModel.binding = binding;
        // English gets one arrow icon and an English title; any other language gets the other icon
        // and the non-English title.
        if(LanguageUtils.getLanguage(this).equals("en")){
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.ic_baseline_arrow_back_24);
            viewModel.binding.toolbar.titleView.setText("Unsent");
        }else{
            viewModel.binding.toolbar.backButton.setImageResource(R.drawable.back_arrow_icon);
            viewModel.binding.toolbar.titleView.setText("نامکمل درخواست");

        }
        binding.setListModel(viewModel);
        repository = new UnSendRepository(getApplication());
        // The intent's "title" extra then replaces the language-based title, and getExtras() must
        // be non-null, so the starting intent needs extras.
        binding.toolbar.titleView.setText(getIntent().getExtras().getString("title"));
        // Until this task reaches onPostExecute, adapter is still null.
        new UnSendLoadTask().execute();
    }

    /**
     * Loads all unsent rows through repository.getAll on a worker thread, then on the main thread
     * chooses between the list and the empty message.
     */
    public class UnSendLoadTask extends AsyncTask<Void, Void, List<UnSend>> {

        @Override
        public List<UnSend> doInBackground(Void... voids) {
            return repository.getAll();
        }

        @Override
        public void onPostExecute(List<UnSend> list) {
            super.onPostExecute(list);

            // A null list and an empty list both lead to the empty-state view.
            if (list != null && list.size() > 0) {
                binding.unsendRecycler.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity, LinearLayoutManager.VERTICAL, false));
                adapter = new UnsendAdapter(list, BaseApplication.currentActivity, ActivityUnSend.this);
                binding.unsendRecycler.setAdapter(adapter);
            } else {
                binding.unsendRecycler.setVisibility(View.GONE);
                binding.textNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registering on each resume makes dialogs and the adapter context, both taken from
        // BaseApplication.currentActivity, refer to this screen.
        BaseApplication.currentActivity = this;
    }

    /**
     * Click handler taking a View, as layout onClick bindings need; it acts like the back button.
     */
    public void onClickMenu(View view) {

        onBackPressed();

    }


}
