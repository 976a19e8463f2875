package app.ui.util;

import h.d.p;
import h.d.q;

/**
 * Forwards prompt results to the helper's ProgressView: a shows the error text, b hides progress
 * and c shows progress.
 */
public class BiometricCallback extends p {
    public final BiometricHelper owner;

    @Override
    public void a(int errorCode, CharSequence errString) {
        owner.callback.showMessage(errString.toString());
    }

    @Override
    public void b() {
        owner.callback.hideProgress();
    }

    @Override
    public void c(q result) {
        owner.callback.showProgress();
    }

    public BiometricCallback(BiometricHelper biometricHelper) {
        this.owner = biometricHelper;
    }
}
