/*
 * Lists top-level benefits with a localised title and an icon. Each bind attaches a
 * BenefitSelectListener that holds this adapter and the row index, so taps reach the shared
 * BenefitListener through the adapter's public fields.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.callback.BenefitListener;
import app.ui.util.AppUtils;
import app.ui.util.LanguageUtils;

import java.util.List;

public class BenefitListAdapter extends RecyclerView.Adapter {

    /**
     * Read by position from BenefitSelectListener, so its order must match the order in which the
     * rows were bound.
     */
    public List<Benefits> benefits;
    public Context context;
    /**
     * Receives the benefit picked by a tap, through BenefitSelectListener.
     */
    public BenefitListener callback;

    public BenefitListAdapter(List<Benefits> benefits, Context context, BenefitListener callback) {

        this.benefits = benefits;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.benifitlist_item, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        BenefitViewHolder holder = (BenefitViewHolder) viewHolder;
        // Only the exact code "ur" selects the Urdu title.
        if (LanguageUtils.getLanguage(context).equals("ur")) {
            holder.titleText.setText(benefits.get(i).getUrdu_title());
        } else {
            holder.titleText.setText(benefits.get(i).getEng_title());
        }

        // The icon is looked up from the benefit's slug through AppUtils.getDrawableId.
        holder.iconImage.setImageResource(AppUtils.getDrawableId(context, benefits.get(i).getIcon_slug()));
        // Only the clickIcon view reacts to taps, not the whole row; the index is captured at bind
        // time.
        holder.clickIcon.setOnClickListener(new BenefitSelectListener(this, i));


    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, but onCreateViewHolder ignores the type and
        // inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    /**
     * Caches the three views of a benefit row so binding does not search the layout again.
     */
    public class BenefitViewHolder extends RecyclerView.ViewHolder {


        public CustomTextView titleText;
        public ImageView iconImage;
        public ImageView clickIcon;

        public BenefitViewHolder(View v) {
            super(v);

            this.iconImage = v.findViewById(R.id.itemImage);
            this.clickIcon = v.findViewById(R.id.itemClick);
            this.titleText = v.findViewById(R.id.textTitle);

        }

    }
}
