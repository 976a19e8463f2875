/*
 * Robolectric tests of the login call through ApiClient against a local test server, which is
 * started once for the class. login sends a CNIC and lets ApiCallback route the reply to onSuccess
 * or onError with request code 10000. It then idles the main looper until one of the two fields is
 * set. The three cases are a registered CNIC, an unknown CNIC and an unreachable server.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;

import app.callback.ServerCallback;
import app.testsupport.TestServer;
import app.ui.util.AppConfig;
import app.ui.util.AppUtils;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerResponse success;
    private ServerResponse error;

    @BeforeClass
    public static void startServer() throws Exception {
        // start is idempotent; the first call also sets the "apiurl" system property to the
        // server's address.
        TestServer.start();
    }

    private void login(String cnic) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("cnic_no", cnic);
        new ApiClient().apiService.UserLogin(AppUtils.getHeaders(app), params).enqueue(new ApiCallback<>(new ServerCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                success = response;
            }

            @Override
            public void onError(ServerResponse response) {
                error = response;
            }
        }, 10000, app));
        // Gives up after 10 seconds; the assertions then see the fields as they are.
        TestServer.await(() -> success != null || error != null);
    }

    @Test
    public void registeredWorkerLogsInWithUserAndTables() throws Exception {
        login("3520212345671");
        assertEquals("200", success.getCode());
        // The request code is the one passed to ApiCallback, echoed back on the response.
        assertEquals(10000, success.getRequestCode());
        // getData is a Gson JsonElement, so it is reparsed through its text to read it with
        // org.json.
        JSONObject data = new JSONObject(((ResponseData) success).getData().toString());
        assertEquals("3520212345671", data.getJSONObject("user").getString("cnic_no"));
        assertTrue(data.getJSONArray("benefits").length() > 0);
        assertTrue(data.getJSONArray("banks").length() > 0);
    }

    @Test
    public void unknownCnicComesBackWithCodeAndMessage() throws Exception {
        login("1111111111111");
        // An unknown CNIC still reaches onSuccess; the rejection shows only as a non-200 code with
        // a message.
        assertNotEquals("200", success.getCode());
        assertTrue(success.getMessage().length() > 0);
    }

    @Test
    public void refusedConnectionComesBackAsNetworkError() throws Exception {
        // Nothing listens on port 1, so the connection is refused and the reply comes through
        // onError with the network-unavailable text. It is set before login builds its ApiClient.
        AppConfig.apiUrl = "http://127.0.0.1:1/api/";
        login("3520212345671");
        assertEquals(app.getString(R.string.networknotavailable), error.getMessage());
    }
}
