/*
 * Sends a tapped benefit row to the adapter's callback by looking it up at the index captured at
 * bind time. Any exception from the lookup or the callback is printed and not thrown, so the tap
 * then does nothing visible.
 */
package ui.adapters;

import android.view.View;

import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

public final class BenefitSelectListener implements View.OnClickListener {

    public final BenefitListAdapter adapter;
    public final int position;

    public BenefitSelectListener(final BenefitListAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onClick(final View view) {

        try {
            // The list is read at click time, so a changed list yields whatever entry is now at
            // this index.
            final Benefits benefit = adapter.benefits.get(position);
            adapter.callback.showBenefit(benefit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
