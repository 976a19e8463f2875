package app.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The application context of the first activity passed is kept for the life of the process, so
 * no finished activity is held; later calls ignore their argument.
 */
public class NetworkUtils {
    public static NetworkUtils instance;
    public Context context;

    public NetworkUtils(AppCompatActivity activity) {

        this.context = activity.getApplicationContext();
    }

    public static synchronized NetworkUtils getInstance(AppCompatActivity activity) {
        if (instance == null) {
            instance = new NetworkUtils(activity);
        }
        return instance;
    }

    /**
     * True only when an active network of ethernet, wifi or mobile type exists. Whether it is
     * connected is not checked.
     */
    public boolean isNetworkAvailable() {
        //Getting network manager from context.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        //Getting network details must not be null.
        if (networkInfo != null) {
            //Check for ethernet connection
            if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return true;
            }

            //Check for wifi type connection
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }

            //Check for mobile connection/type
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }

        return false;
    }
}
