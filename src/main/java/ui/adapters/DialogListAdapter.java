/*
 * Lists titled choices for a dialog and reports the tapped one to a DialogListener. Unlike the
 * other adapters here, the holder is its own click listener, set once when the holder is created,
 * and it looks up its entry when the tap happens.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.DialoglistModel;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.callback.DialogListener;

import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter {

    public List<DialoglistModel> dialogItems;
    public DialogListener listener;

    /**
     * The context argument is accepted but not kept.
     */
    public DialogListAdapter(Context context, List<DialoglistModel> dialogItems, DialogListener listener) {

        this.listener = listener;
        this.dialogItems = dialogItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialoge, parent, false);
        return new DialogViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        DialogViewHolder holder = (DialogViewHolder) viewHolder;
        // Only the title is shown; the image tag is used only when an item is picked.
        holder.titleText.setText(dialogItems.get(i).getTitle());

    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, while every row uses the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return dialogItems.size();
    }

    public class DialogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public CustomTextView titleText;
        public RelativeLayout itemClickLayout;

        public DialogViewHolder(View v) {
            super(v);

            this.titleText = v.findViewById(R.id.textTitle);
            this.itemClickLayout = v.findViewById(R.id.itemClick);
            // Registered once per holder, so rebinding needs no new listener.
            this.itemClickLayout.setOnClickListener(this);

        }

        /**
         * The listener receives the entry's image tag and its title, in that order.
         */
        @Override
        public void onClick(View v) {
            // getAdapterPosition() supplies the index used to read this entry from dialogItems.
            listener.onItemPicked(dialogItems.get(getAdapterPosition()).getImage_tag(), dialogItems.get(getAdapterPosition()).getTitle());
        }
    }
}
