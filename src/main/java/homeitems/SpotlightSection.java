package homeitems;

import java.util.List;

/**
 * The spotlight carousel row.
 */
public class SpotlightSection extends HomeItem {
    public final List offers;

    public SpotlightSection(List offers, String[] categoryNames) {
        super(categoryNames);
        this.offers = offers;
    }

    @Override
    public int getType() {
        // Must stay 1, the spotlight row.
        return 1;
    }
}
