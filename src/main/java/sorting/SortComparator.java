package sorting;

import ca.dalnevan.mybenefits.models.PartnerLocation;

import java.util.Comparator;

/**
 * Orders by distance, nearest first (kind 8: partner locations).
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Float.compare puts NaN after every distance and -0 before 0, so the ordering stays
        // consistent for sorting.
        return Float.compare(((PartnerLocation) first).distance, ((PartnerLocation) second).distance);
    }
}
