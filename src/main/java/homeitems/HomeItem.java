package homeitems;

import java.io.Serializable;

/**
 * A row of the home list. getType() is the row kind the adapter switches on: 1 spotlight,
 * 2 special, 3 category, 4 links, 5 tap to refresh (the footer). categoryNames holds the
 * category code and its French name, so a deep link by either name finds the row.
 */
public abstract class HomeItem implements Serializable {
    public final String[] categoryNames;

    public HomeItem(String[] categoryNames) {
        this.categoryNames = categoryNames;
    }

    /**
     * Each subclass returns a distinct value; the adapter chooses the row layout from it.
     */
    public abstract int getType();
}
