package homeitems;

import java.util.List;

/**
 * The "Just for you" row shown to signed-in members.
 */
public class SpecialSection extends HomeItem {
    public final String title;
    public final List offers;

    public SpecialSection(String title, List offers, String[] categoryNames) {
        super(categoryNames);
        this.title = title;
        this.offers = offers;
    }

    @Override
    public int getType() {
        // Must stay 2, the value the adapter reads as the special row.
        return 2;
    }
}
