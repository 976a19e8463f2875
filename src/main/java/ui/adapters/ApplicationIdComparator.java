package ui.adapters;

import com.pk.pitb.gov.cylero.data.models.ApplicationStatus;

import java.util.Comparator;

/**
 * Orders application status entries by ascending application id; both arguments must be
 * ApplicationStatus.APPS or the casts throw ClassCastException.
 */
public final class ApplicationIdComparator implements Comparator {

    public static final ApplicationIdComparator INSTANCE = new ApplicationIdComparator();

    @Override
    public final int compare(final Object left, final Object right) {

        final ApplicationStatus.APPS a = (ApplicationStatus.APPS) left;
        final ApplicationStatus.APPS b = (ApplicationStatus.APPS) right;
        // Integer.compare avoids the overflow that subtracting two ids could cause, so ids of
        // opposite sign still order correctly.
        return Integer.compare(a.getApplication_id(), b.getApplication_id());
    }

}
