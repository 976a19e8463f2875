/*
 * RecyclerView adapter that shows a list of UnSend records, one row each, with a title, a creation
 * time and a submit button. The title is the Urdu one when the stored language is ur and the
 * English one otherwise. Binding gives each row's button a new UnSendResendListener built from
 * this adapter and the row position. The list passed in is kept by reference, so its current size
 * sets the row count.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.BaseView;
import app.ui.util.LanguageUtils;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import java.util.List;

public class UnsendAdapter extends RecyclerView.Adapter {
    public Context context;
    public BaseView listener;
    public List<UnSend> unsendFiles;

    //constructor
    public UnsendAdapter(List<UnSend> unsendList, Context ctx, BaseView listener) {
        unsendFiles = unsendList;
        context = ctx;
        this.listener = listener;
    }

    //viewholder inner class
    public class UnsendViewHolder extends RecyclerView.ViewHolder {
        public ImageView submitButton;
        public CustomTextView titleView;
        public CustomTextView dateView;

        //constructor
        public UnsendViewHolder(View itemView) {
            super(itemView);
            // These ids come from the unsend_list_item layout inflated in onCreateViewHolder.
            submitButton = itemView.findViewById(R.id.btnSubmit);
            titleView = itemView.findViewById(R.id.textTitle);
            dateView = itemView.findViewById(R.id.textDateTime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.unsend_list_item, parent, false);
        return new UnsendViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        UnsendViewHolder unsendHolder = (UnsendViewHolder) holder;
        // Only the exact string ur selects the Urdu title; any other language code shows the
        // English title.
        if (LanguageUtils.getLanguage(context).equals("ur"))
            unsendHolder.titleView.setText(unsendFiles.get(position).getUrdu_title());
        else
            unsendHolder.titleView.setText(unsendFiles.get(position).getEng_title());
        unsendHolder.dateView.setText(unsendFiles.get(position).getCreated_at());
        // The listener is given the position at bind time, and each rebind replaces the previous
        // listener on the same button.
        unsendHolder.submitButton.setOnClickListener(new UnSendResendListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder is only
        // reused for the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return unsendFiles.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just the positions, so a row's id changes if items before it are added or
        // removed.
        return position;
    }
}
