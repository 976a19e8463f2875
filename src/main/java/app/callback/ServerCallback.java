/*
 * Receives results: ApiCallback calls onSuccess for bodies and onError otherwise.
 */
package app.callback;

import com.pk.pitb.gov.cylero.request.ServerResponse;

public interface ServerCallback {
    void onSuccess(ServerResponse response);
    void onError(ServerResponse error);
}
