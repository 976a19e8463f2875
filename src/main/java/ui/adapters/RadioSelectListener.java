/*
 * Reacts to a tap on a child benefit row by showing the row as selected and sending its benefit to
 * the adapter's BenefitListener. Only the tapped holder's image is set here; no other row is
 * changed.
 */
package ui.adapters;

import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

public final class RadioSelectListener implements View.OnClickListener {

    public final ChildBenefitAdapter adapter;
    public final ChildBenefitAdapter.ChildBenefitViewHolder holder;
    public final int position;

    public RadioSelectListener(final ChildBenefitAdapter adapter, final ChildBenefitAdapter.ChildBenefitViewHolder holder, final int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(final View view) {

        // The image is set before the lookup, so it changes even when the callback then fails.
        holder.radioButton.setImageResource(R.drawable.radio_selected);

        try {
            final Benefits benefit = adapter.benefits.get(position);
            adapter.callback.showBenefit(benefit);
        } catch (Exception e) {
            // A bad index or a failing callback is printed and not thrown.
            e.printStackTrace();
        }
    }
}
