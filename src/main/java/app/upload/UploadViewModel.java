/*
 * A view model that only holds a public image picker binding assigned from outside; its
 * constructor ignores the context argument.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.databinding.ImagePickerBinding;

public class UploadViewModel extends AndroidViewModel {

    public ImagePickerBinding binding;
    public UploadViewModel(Application application, Context context) {
        super(application);
    }
}
