/*
 * Lists child benefits with a localised title and a radio-style image. Each bind attaches a
 * RadioSelectListener to the row's click area; it marks that row's image as selected and passes
 * the benefit to the shared BenefitListener. The adapter keeps no selection state itself, so which
 * row looks selected depends only on the listeners that have run.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.callback.BenefitListener;
import app.ui.util.LanguageUtils;

import java.util.List;

public class ChildBenefitAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by RadioSelectListener at the position captured during binding.
     */
    public List<Benefits> benefits;
    public Context context;
    /**
     * Receives the benefit chosen by a tap, through RadioSelectListener.
     */
    public BenefitListener callback;

    public ChildBenefitAdapter(List<Benefits> benefits, Context context, BenefitListener callback) {
        this.benefits = benefits;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_benifit_list_item, parent, false);
        return new ChildBenefitViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ChildBenefitViewHolder holder = (ChildBenefitViewHolder) viewHolder;
        // Any language other than exactly "ur" shows the English title.
        if (LanguageUtils.getLanguage(context).equals("ur")) {
            holder.titleText.setText(benefits.get(i).getUrdu_title());
        } else {
            holder.titleText.setText(benefits.get(i).getEng_title());
        }

        // The holder is passed in so the listener can change this row's radio image directly.
        holder.itemClickLayout.setOnClickListener(new RadioSelectListener(this, holder, i));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type; the layout inflated is the same for all of them.
        return position;
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public class ChildBenefitViewHolder extends RecyclerView.ViewHolder {


        public CustomTextView titleText;
        /**
         * Starts with whatever image the layout sets; only RadioSelectListener changes it here.
         */
        public ImageView radioButton;
        public ConstraintLayout itemClickLayout;

        public ChildBenefitViewHolder(View v) {
            super(v);
            this.radioButton = v.findViewById(R.id.radiobutton);
            // itemClick must be a ConstraintLayout in child_benifit_list_item, or this throws.
            this.itemClickLayout = v.findViewById(R.id.itemClick);
            this.titleText = v.findViewById(R.id.textTitle);

        }

    }
}
