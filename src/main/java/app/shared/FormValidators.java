package app.shared;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks and formatting for the profile and contest form fields.
 */
public final class FormValidators {

    /**
     * Dates as the forms send them, for example "1990-03-05".
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    static {
        // Strict parsing rejects dates such as "1990-02-30" instead of rolling them into March.
        DATE_FORMAT.setLenient(false);
    }

    /**
     * A name or place: letters, spaces, apostrophes, periods and hyphens, not blank.
     */
    public static boolean isValidText(String text) {
        // The trimmed text is checked, so leading and trailing spaces pass; a backtick is accepted
        // alongside the apostrophe.
        return text != null && text.trim().length() > 0 && text.trim().matches("[\\p{L} .'`-]+");
    }

    public static boolean isValidDate(String date) {
        if (date == null) {
            return false;
        }
        try {
            // parse reads a date at the start and ignores text after it, so "1990-03-05abc" also
            // passes.
            DATE_FORMAT.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Ten digits once the separators are taken out, as in "(555) 123-4567".
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.replaceAll("\\D", "").length() == 10;
    }

    /**
     * Formats the digits typed so far as "(555) 123-4567".
     */
    public static String formatPhoneNumber(String phone) {
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        // Unlike PhoneNumberFormatter, the opening parenthesis appears at once: "41" gives "(41",
        // and "41655" gives "(416) 55".
        if (digits.isEmpty()) {
            return "";
        }
        if (digits.length() <= 3) {
            return "(" + digits;
        }
        if (digits.length() <= 6) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3);
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }
}
