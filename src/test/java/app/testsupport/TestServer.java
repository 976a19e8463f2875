package app.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;

import app.callback.ServerCallback;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import app.ui.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Starts the stand-in API server once per test run and points the native-lib setting "apiurl" at
 * it, so BaseApplication hands its address to the app as on a device.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; server.port() reports which.
            server = StubServer.start(0);
            // Set only on the first call; later calls reuse the same server and address.
            System.setProperty("apiurl", "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until done or 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout it returns without failing, so the caller's own checks report the missing
        // reply.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs callbacks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView (or Button) under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        // Depth-first in child order; the first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Registers a worker with a fresh CNIC and logs in; returns the login reply's data (user, benefits, banks). */
    public static JsonObject newWorker(Context context) throws Exception {
        ServerResponse[] reply = new ServerResponse[1];
        ServerCallback callback = new ServerCallback() {
            public void onSuccess(ServerResponse response) { reply[0] = response; }
            public void onError(ServerResponse response) { reply[0] = response; }
        };
        Map<String, String> params = new HashMap<>();
        // 9000000000000 plus nanoTime modulo 999999999999, so each call gets a different 13-digit
        // CNIC, e.g. a remainder of 123 gives 9000000000123.
        params.put("cnic_no", String.valueOf(9000000000000L + System.nanoTime() % 999999999999L));
        params.put("mobile_no", "03111234567");
        params.put("password", "password123");
        params.put("password_confirmation", "password123");
        // Request codes 1 and 2 only tell the two calls apart; the registration reply itself is
        // not checked.
        new ApiClient().apiService.UserRegistration(AppUtils.getHeaders(context), params).enqueue(new ApiCallback<>(callback, 1, context));
        await(() -> reply[0] != null);
        // Cleared so the second await waits for the login reply, not the registration one.
        reply[0] = null;
        new ApiClient().apiService.UserLogin(AppUtils.getHeaders(context), params).enqueue(new ApiCallback<>(callback, 2, context));
        await(() -> reply[0] != null);
        return ((ResponseData) reply[0]).getData().getAsJsonObject();
    }

    /** The texts of the alert that DialogUtils shows last, one a line. */
    public static String alertText() {
        // android.R.id.content is the dialog's content frame holding the layout from
        // setContentView; errorDialog must have been shown.
        return texts(DialogUtils.errorDialog.findViewById(android.R.id.content));
    }

    private static String texts(View view) {
        // Each TextView, Buttons included, adds its text and a newline; Cancel comes before OK.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        return s.toString();
    }
}
