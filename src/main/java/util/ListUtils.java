package util;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Null-safe list checks.
 */
public final class ListUtils {

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean isEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    /**
     * True when both lists hold equal items in the same order, or both are null.
     */
    public static boolean sameItems(List<?> first, List<?> second) {
        // List.equals compares items in order, so [a, b] and [b, a] differ, and null never equals
        // a non-null list.
        return Objects.equals(first, second);
    }
}
