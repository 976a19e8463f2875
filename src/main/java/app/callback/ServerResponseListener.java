/*
 * Callback pair: a parsed ServerResponse, or an error given only as text.
 */
package app.callback;

import com.pk.pitb.gov.cylero.request.ServerResponse;

public interface ServerResponseListener {
    void handleResponse(ServerResponse serverResponse);
    void handleError(String error);
}
