/*
 * Builds a dialog in code, with a title above a RecyclerView list, and routes a pick back to the
 * caller. show falls back to loadItems when no items are given, and loadItems picks its source by
 * type. The adapter receives this object as its listener, so every pick passes through
 * onItemPicked. That method closes the dialog first and then forwards the tag and title to the
 * caller's listener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.models.DialoglistModel;

import app.callback.DialogListener;
import ui.adapters.DialogListAdapter;

import java.util.ArrayList;

/**
 * A list to pick one entry from: the mobile operators ("operator"), the stored banks ("bank") or
 * the items given. A pick is handed to the listener as (tag, title) and closes the dialog.
 */
public class ListDialog implements DialogListener {
    public final Activity activity;
    public final DialogListener listener;
    public final String type;
    public Dialog dialog;

    public ListDialog(Activity activity, DialogListener listener, String type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void show(String title, ArrayList<DialoglistModel> items) {
        // type is only read when items is null.
        showList(title, items != null ? items : loadItems());
    }

    public void showList(String title, ArrayList<DialoglistModel> items) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        // Padding is in pixels, so its size on screen depends on the display density.
        titleView.setPadding(32, 32, 32, 16);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Passing this rather than listener lets the dialog close itself on a pick.
        list.setAdapter(new DialogListAdapter(activity, items, this));
        layout.addView(titleView);
        layout.addView(list);
        // The dialog is kept in a field because onItemPicked needs it, so showList must run before
        // a pick arrives.
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.show();
    }

    /** Operators carry an empty tag; banks carry their id. */
    public ArrayList<DialoglistModel> loadItems() {
        ArrayList<DialoglistModel> items = new ArrayList<>();
        if (type.equals("operator")) {
            for (String operator : activity.getResources().getStringArray(R.array.mobile_operators)) {
                items.add(new DialoglistModel("", operator));
            }
        } else if (type.equals("bank")) {
            // Reads every row of the bank table; the query takes no arguments.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bank", 0);
            try (Cursor cursor = AppDatabase.getInstance(activity).query(query)) {
                while (cursor.moveToNext()) {
                    items.add(new DialoglistModel(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("id"))),
                            cursor.getString(cursor.getColumnIndexOrThrow("name"))));
                }
            } finally {
                // Releasing returns the query object to Room's pool; the cursor was already closed
                // by the try block.
                query.release();
            }
        }
        // Any type other than the two names gives an empty list.
        return items;
    }

    @Override
    public void onItemPicked(String tag, String title) {
        dialog.dismiss();
        listener.onItemPicked(tag, title);
    }
}
