package androidx.datastore.preferences.protobuf;

/**
 * App helpers the shrinker moved under this name: the provinces and territories (stored as
 * numbers 1 to 13, in the order of the city lists in CanadianPlaceNames) and string joins.
 */
public final class g_2 {

    private static final String[] PROVINCE_NAMES = {"Alberta", "British Columbia", "Manitoba",
            "New Brunswick", "Newfoundland and Labrador", "Northwest Territories", "Nova Scotia",
            "Nunavut", "Ontario", "Prince Edward Island", "Quebec", "Saskatchewan", "Yukon"};

    /**
     * Must stay in the same order as PROVINCE_NAMES, because both are indexed by the same number.
     */
    private static final String[] PROVINCE_CODES = {"AB", "BC", "MB", "NB", "NL", "NT", "NS",
            "NU", "ON", "PE", "QC", "SK", "YT"};

    /**
     * The province's name as the pickers show it.
     */
    public static String d(int province) {
        // province runs from 1 to 13, e.g. 9 gives "Ontario". A value of 0 or one out of range
        // throws ArrayIndexOutOfBoundsException.
        return PROVINCE_NAMES[province - 1];
    }

    /**
     * Every province name, in picker order.
     */
    public static String[] e() {
        // Returns a copy, so callers cannot change the shared names.
        return PROVINCE_NAMES.clone();
    }

    /**
     * The province's two-letter code, as the profile stores it; null for 0 (none).
     */
    public static String f(int province) {
        // Uses the same numbering as the names, e.g. 11 gives "QC".
        return province == 0 ? null : PROVINCE_CODES[province - 1];
    }

    public static String n(int number, String prefix) {
        return prefix + number;
    }

    public static String q(StringBuilder sb, String first, String separator, String last) {
        sb.append(first);
        sb.append(separator);
        sb.append(last);
        // Anything already in sb stays in front, e.g. an empty sb with "a", "-", "b" gives "a-b".
        return sb.toString();
    }
}
