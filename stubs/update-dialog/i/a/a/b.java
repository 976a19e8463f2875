package i.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * STAND-IN for the update-prompt dialog library the app calls under this shrunk name, which can't
 * be identified or had. A plain dialog: a header bar in the builder's colour, the builder's
 * message, and one button with the builder's text that calls the builder's listener.
 */
public class b extends Dialog {
    public final c builder;

    public b(c builder) {
        super(builder.a);
        this.builder = builder;
        setCancelable(builder.h);
        LinearLayout layout = new LinearLayout(builder.a);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(builder.a);
        header.setBackgroundColor(builder.d);
        header.setMinHeight(48);
        TextView message = new TextView(builder.a);
        message.setText(builder.b);
        message.setGravity(Gravity.CENTER);
        message.setPadding(32, 32, 32, 32);
        Button button = new Button(builder.a);
        button.setText(builder.c);
        button.setOnClickListener(v -> {
            if (builder.g != null) {
                builder.g.a(this);
            }
        });
        layout.addView(header);
        layout.addView(message);
        layout.addView(button);
        setContentView(layout);
    }

    /** The builder: context, message, button text, header colour, listener, cancelable. */
    public static class c {
        public final Context a;
        public String b;
        public String c;
        public int d;
        public a g;
        public boolean h = true;

        public c(Context context) {
            this.a = context;
        }
    }
}
