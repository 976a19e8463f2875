/*
 * Adapts Retrofit's Callback to ServerCallback. For an uncancelled response, and for any failure,
 * the listener gets exactly one onSuccess or onError call. Each ServerResponse it gets carries the
 * requestCode given at construction, so one listener can tell its requests apart. HTTP-level
 * errors carry the raw status message. Transport errors carry a shared text that the constructor
 * refreshes from the app's string resources.
 */
package app.network;

import android.content.Context;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.request.ServerResponse;

import app.callback.ServerCallback;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback<T> implements Callback {
    public Context context;
    public ServerCallback listener;
    public int requestCode;
    /**
     * Static, so all instances share it; each construction with a non-null Context overwrites it
     * with the localized string.
     */
    public static String noNetworkMessage = "Network or server is not responding, please try again.";

    public ApiCallback(ServerCallback listener, int requestCode, Context context) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        if (context != null) {
            noNetworkMessage = context.getResources().getString(R.string.networknotavailable);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A cancelled call gets no listener call here at all, so nothing reports it through
        // onResponse.
        if (!call.isCanceled()) {
            if (response.isSuccessful()) {
                String message;
                ServerResponse errorResponse;
                // A 2xx reply with no body, e.g. 204, is not a success here: it goes to onError
                // with the status message.
                if (response.body() != null) {
                    ServerResponse serverResponse = (ServerResponse) response.body();
                    serverResponse.setRequestCode(requestCode);
                    listener.onSuccess(serverResponse);
                    return;
                }
                message = response.raw().message();
                errorResponse = new ServerResponse();
                errorResponse.setRequestCode(requestCode);
                errorResponse.setMessage(message);
                listener.onError(errorResponse);
            } else {
                String message;
                // raw().message() is the HTTP reason phrase, e.g. "Not Found" for a 404; under
                // HTTP/2 it is empty.
                message = response.raw().message();
                ServerResponse errorResponse;
                errorResponse = new ServerResponse();
                errorResponse.setRequestCode(requestCode);
                errorResponse.setMessage(message);
                listener.onError(errorResponse);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ServerResponse errorResponse = new ServerResponse();
        errorResponse.setRequestCode(requestCode);
        errorResponse.setThrowable(throwable);
        // SSLHandshakeException is itself an IOException, so every I/O failure, handshake errors
        // included, gets noNetworkMessage. Any other throwable keeps its own localized message,
        // which can be null.
        if (!(throwable instanceof IOException) && !(throwable instanceof SSLHandshakeException)) {
            errorResponse.setMessage(throwable.getLocalizedMessage());

        } else {
            errorResponse.setMessage(noNetworkMessage);
        }
        listener.onError(errorResponse);
    }
}
