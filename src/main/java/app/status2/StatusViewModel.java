package app.status2;

import android.app.Application;

import app.databinding.RecordListBinding;

/**
 * Holds only the binding for the status list screen.
 */
public class StatusViewModel extends h.q.a {
    public RecordListBinding binding;

    public StatusViewModel(Application application) {
        super(application);
    }
}
