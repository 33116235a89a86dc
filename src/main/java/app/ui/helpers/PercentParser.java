/*
 * Converts percent text to a fraction.
 */
package app.ui.helpers;

import java.util.regex.Pattern;

public abstract class PercentParser {

    public static final Pattern NON_NUMERIC = Pattern.compile("[^\\d.]");

    public static final Pattern PERCENT = Pattern.compile("^\\d{1,3}%$");

    /**
     * Every character except digits and dots is dropped before dividing by 100, so "45%" gives
     * 0.45. Input with no digits or dots throws NumberFormatException.
     */
    public static float parsePercent(String s) {
        return Float.parseFloat(NON_NUMERIC.matcher(s).replaceAll("")) / 100f;
    }
}
