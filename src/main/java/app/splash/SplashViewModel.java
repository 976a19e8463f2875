package app.splash;

import android.app.Application;

/**
 * Holds no state; it only ties the splash screen to the application.
 */
public class SplashViewModel extends h.q.a {
    public SplashViewModel(Application application) {
        super(application);
    }
}
