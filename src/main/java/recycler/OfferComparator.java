package recycler;

import app.offers.OfferRecord;

import java.util.Comparator;

// Orders filtered offer cards by title (offerCode holds the title), ignoring case.
public final class OfferComparator implements Comparator<Object> {
    public final int kind;

    public OfferComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be OfferRecord or the cast throws. A null offerCode compares as the
        // text "null".
        String a = ((OfferRecord) first).offerCode;
        String b = ((OfferRecord) second).offerCode;
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
