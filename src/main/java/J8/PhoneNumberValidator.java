package J8;

/**
 * Checks an alternate-internet account id against the configured digit count and prefixes.
 */
public final class PhoneNumberValidator {

    /**
     * True when the id is all digits, has exactly totalDigits of them and starts with one of the
     * comma-separated prefixes.
     */
    public static boolean isValidAltIntNumber(String number, String totalDigits, String prefixes) {
        // Digits only, so signs, spaces or an empty id fail here.
        if (number == null || totalDigits == null || prefixes == null || !number.matches("\\d+")) {
            return false;
        }
        try {
            // A digit count that is not a number, even after trimming, counts as invalid rather
            // than throwing.
            if (number.length() != Integer.parseInt(totalDigits.trim())) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        for (String prefix : prefixes.split(",")) {
            // Blank entries, as in "123,,456", are skipped, because an empty prefix would match
            // every number.
            if (!prefix.trim().isEmpty() && number.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }
}
