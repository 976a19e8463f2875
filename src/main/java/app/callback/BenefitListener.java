/*
 * Single callback that receives one Benefits item to show.
 */
package app.callback;

import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

public interface BenefitListener {
    void showBenefit(Benefits benefit);
}
