/*
 * Starts StubServer on the port given by the server.port system property, or 8089, and publishes
 * its base URL in the apiurl property for the app. The single test then registers every content
 * provider the manifest declares and builds the launcher activity. It repeatedly advances the main
 * looper while sleeping briefly, following each activity the current one starts, for at most 20
 * hops. What shows at the end is printed text by text and drawn to a PNG: the newest dialog if it
 * is still showing, otherwise the last activity's window.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StubServer;

/**
 * The app's start under Robolectric as its host: starts the stand-in API server, launches the
 * manifest's launcher activity with BaseApplication, follows the screens it opens, then prints
 * the screen it reached and writes target/screen.png. It asserts nothing. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
public class AppStart {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("server.port", 8089));
        System.setProperty("apiurl", "http://127.0.0.1:" + server.port() + "/api/");
    }

    @Test
    public void start() throws Exception {
        // Android creates the manifest's content providers when the app starts.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by name and registered under its declared authority.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each hop advances the scheduled clock 5 seconds (50 × 100 ms) and sleeps 50 × 5 ms = 250
        // ms of real time. This gives work on other threads, such as server replies, time to post
        // back to the main thread.
        for (int step = 0; step < 20; step++) {
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(5);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns. Null means the current screen
            // started nothing more, so it is the end point.
            if (next == null) {
                break;
            }
            // Builds the started screen from its own intent, so its extras arrive as they were
            // sent.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is captured instead of the activity under it.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + (root != activity.getWindow().getDecorView() ? " (dialog on top)" : ""));
        printTexts(root);
        // createBitmap refuses a zero width or height, so a view with no size still yields a 1 by
        // 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks depth first and skips any view that is not VISIBLE, along with all its children. Each
     * non-empty TextView's text is printed indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
