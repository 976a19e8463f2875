package app.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
            server = StubServer.start(0);
            System.setProperty("apiurl", "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until done or 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView (or Button) under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
