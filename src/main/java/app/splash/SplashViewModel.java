/*
 * Adds no state or behaviour to AndroidViewModel and only passes the application to the
 * superclass.
 */
package app.splash;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SplashViewModel extends AndroidViewModel {
    public SplashViewModel(Application application) {
        super(application);
    }
}
