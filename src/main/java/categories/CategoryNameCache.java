package categories;

import java.util.Map;

/**
 * Category code to its names (the code and the French name), rebuilt by the home list when it
 * is null.
 */
public final class CategoryNameCache {
    /**
     * This is a raw Map, so neither keys nor values are type-checked.
     */
    public Map namesByCategory;
}
