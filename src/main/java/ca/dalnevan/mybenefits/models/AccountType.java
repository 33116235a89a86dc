/*
 * Account kinds, with two parsers that turn service strings into constants and return null for
 * anything they don't recognise.
 */
package ca.dalnevan.mybenefits.models;

public enum AccountType {
    POSTPAID,
    PREPAID,
    INTERNET,
    ALTINT;

    /**
     * Matching is case-insensitive through toUpperCase, and single-letter codes also map: "v"
     * gives POSTPAID, and "F" or "I" give PREPAID. A null value returns null.
     */
    public static AccountType fromNsi(String value) {
        if (value == null) { return null; }
        switch (value.toUpperCase()) {
            case "INTERNET":
                return INTERNET;
            case "ALTINT":
                return ALTINT;
            case "POSTPAID":
            case "V":
                return POSTPAID;
            case "PREPAID":
            case "F":
            case "I":
                return PREPAID;
            default:
                return null;
        }
    }

    /**
     * Matches only the four constant names, ignoring case, so "prepaid" works but "F" gives null.
     * A null value also returns null.
     */
    public static AccountType fromVirginApi(String value) {
        if (POSTPAID.name().equalsIgnoreCase(value)) {
            return POSTPAID;
        }
        if (PREPAID.name().equalsIgnoreCase(value)) {
            return PREPAID;
        }
        if (INTERNET.name().equalsIgnoreCase(value)) {
            return INTERNET;
        }
        if (ALTINT.name().equalsIgnoreCase(value)) {
            return ALTINT;
        }
        return null;
    }
}
