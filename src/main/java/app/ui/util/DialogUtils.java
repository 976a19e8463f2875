package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pk.pitb.gov.cylero.benefits.R;

import app.callback.ActionListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dialogs, screen changes and upload parts shared by every screen. The message dialog is kept in
 * errorDialog, which its button listeners dismiss (Cancel with a listener leaves it open).
 */
public class DialogUtils {
    public static Dialog errorDialog;
    public static ProgressDialog progressDialog;

    /**
     * One-button alert. The message resource, when given, comes first and the text below it; the
     * button says buttonRes, or OK when it is 0.
     */
    public static void showErrorDialog(Activity activity, String message, int messageRes, int buttonRes) {
        // With messageRes 0 the text is message alone, which may be null; otherwise the resource
        // text, then a newline and message only when message is non-empty.
        String text = messageRes == 0 ? message : activity.getString(messageRes) + (message == null || message.isEmpty() ? "" : "\n" + message);
        show(activity, text, buttonRes == 0 ? R.string.ok : buttonRes, DismissClickListener.INSTANCE, null);
    }

    /**
     * Confirmation with OK and, if asked, Cancel. Without a listener OK switches to the language;
     * with one, OK calls onOkClicked and Cancel calls onCancelClicked. The message may hold HTML.
     */
    public static void showLanguageDialog(Activity activity, String language, String message, int messageRes, ActionListener listener, boolean withCancel) {
        String text = messageRes == 0 ? message : activity.getString(messageRes);
        show(activity, Html.fromHtml(text == null ? "" : text), R.string.ok, new LanguageClickListener(listener, language),
                withCancel ? new DismissOrCallbackListener(listener) : null);
    }

    private static void show(Activity activity, CharSequence text, int okRes, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Only one message dialog at a time: a new one dismisses the last, so errorDialog always
        // refers to the latest.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        // 16 dp in pixels, e.g. 32 at density 2.0; the bottom gets half of it.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad / 2);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(16);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(textView);
        // Height 0 with weight 1 gives the scroll view the space left over, so a long message
        // scrolls instead of pushing the buttons out.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        // Cancel is added first, so it sits left of OK, both at the end of the row.
        if (cancelListener != null) {
            buttons.addView(button(activity, R.string.cancel, cancelListener));
        }
        buttons.addView(button(activity, okRes, okListener));
        layout.addView(buttons);
        errorDialog = new Dialog(activity);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close it; only the button listeners do.
        errorDialog.setCancelable(false);
        errorDialog.setContentView(layout);
        errorDialog.show();
    }

    private static Button button(Context context, int textRes, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(textRes);
        button.setOnClickListener(listener);
        return button;
    }

    public static void showProgressDialog(Activity activity) {
        // Any earlier progress dialog is dismissed first, so progressDialog tracks the only one.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so a later call starts from nothing.
        progressDialog = null;
    }

    public static void launchActivity(Context context, Class<?> cls, boolean finishCurrent) {
        launchActivityWithExtras(context, cls, finishCurrent, null);
    }

    /**
     * Starts cls with the extras and, when asked, finishes the calling activity.
     */
    public static void launchActivityWithExtras(Context context, Class<?> cls, boolean finishCurrent, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        // Only an Activity context is finished; any other context just starts cls.
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * The multipart form part for one file upload, named as the server expects.
     */
    public static MultipartBody.Part createFilePart(String name, File file) {
        // The whole file is the part's body; the part's file name is file.getName().
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
