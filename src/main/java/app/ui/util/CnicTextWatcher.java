package app.ui.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a CNIC field in the form 12345-1234567-1 as the user types: digits only, at most 13, with
 * the dashes put in as soon as a digit follows them.
 */
public class CnicTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean formatting;

    // The third argument is null at every caller and is not read.
    public CnicTextWatcher(Context context, EditText editText, Object unused) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below calls afterTextChanged again; the flag makes that nested call return
        // at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 13) {
            digits = digits.substring(0, 13);
        }
        StringBuilder formatted = new StringBuilder(digits);
        // The later dash goes in first so its index still counts digits only: "1234512345671"
        // becomes "123451234567-1", then "12345-1234567-1".
        if (formatted.length() > 12) {
            formatted.insert(12, '-');
        }
        if (formatted.length() > 5) {
            formatted.insert(5, '-');
        }
        // Only a differing text is written back, so an already formatted entry is left as it is.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
