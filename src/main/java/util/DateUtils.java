package util;

import java.util.Date;

/**
 * Null-safe date ordering.
 */
public final class DateUtils {

    /**
     * Orders like Date.compareTo; null comes before any date and equals null.
     */
    public static int compare(Date first, Date second) {
        if (first == null || second == null) {
            // E.g. (null, d) gives -1, (d, null) gives 1 and (null, null) gives 0.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }
}
