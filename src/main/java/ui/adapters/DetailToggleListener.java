/*
 * Expands or collapses the detail panel of one application status row. The expand flag is made by
 * ApplicationStatusAdapter on each bind and is owned by this listener alone, so each row toggles
 * on its own and the flag always starts at false.
 */
package ui.adapters;

import android.view.View;

import com.pk.pitb.gov.cylero.benefits.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DetailToggleListener implements View.OnClickListener {

    /**
     * Holds whether the panel is currently shown; it is read and flipped only on the click thread.
     */
    public final AtomicBoolean expanded;
    public final ApplicationStatusAdapter.ApplicationStatusViewHolder holder;

    public DetailToggleListener(final AtomicBoolean expanded, final ApplicationStatusAdapter.ApplicationStatusViewHolder holder) {

        this.expanded = expanded;
        this.holder = holder;

    }

    @Override
    public final void onClick(final View view) {

        try {
            // Flips the stored state and sets the arrow icon, the label and the info panel to match.
            if (!expanded.get()) {
                expanded.set(true);
                holder.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
                holder.detailText.setText(R.string.hide_detail);
                holder.infoLayout.setVisibility(View.VISIBLE);
            } else {
                expanded.set(false);
                holder.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                holder.detailText.setText(R.string.view_detail);
                holder.infoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure, for example a missing view in the holder, is printed and the tap is
            // ignored.
            e.printStackTrace();
        }
    }
}
