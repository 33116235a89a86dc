package homeitems;

import java.util.List;

/**
 * A category row: its title and offers.
 */
public class CategoryModel extends HomeItem {
    public final String title;
    public final List offers;

    public CategoryModel(String title, List offers, String[] categoryNames) {
        super(categoryNames);
        this.title = title;
        this.offers = offers;
    }

    @Override
    public int getType() {
        // Must stay 3, the value the adapter reads as a category row.
        return 3;
    }
}
