/*
 * Supplies one shared, stateless comparator that ApplicationStatusAdapter uses to sort status
 * entries by application id before reversing them.
 */
package ui.adapters;

import com.pk.pitb.gov.cylero.data.models.ApplicationStatus;

import java.util.Comparator;

/**
 * Orders application status entries by ascending application id.
 */
public final class ApplicationIdComparator implements Comparator<ApplicationStatus.APPS> {

    public static final ApplicationIdComparator INSTANCE = new ApplicationIdComparator();

    @Override
    public final int compare(final ApplicationStatus.APPS left, final ApplicationStatus.APPS right) {

        // Integer.compare gives the sign directly, so the result stays correct even for ids far
        // apart, where subtracting them could overflow.
        return Integer.compare(left.getApplication_id(), right.getApplication_id());
    }

}
