package app.status2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.databinding.RecordListBinding;

/**
 * Holds only the binding for the unsent uploads screen.
 */
public class StatusViewModel extends AndroidViewModel {
    public RecordListBinding binding;

    public StatusViewModel(Application application) {
        super(application);
    }
}
