package homeevents;

import java.util.Map;

/**
 * Receives the home offers by category, built by CategoryLoadTask.
 */
public interface HomeListener {
    /**
     * Keys and values are as CategoryLoadTask builds them.
     */
    void populateOffers(Map map);
}
