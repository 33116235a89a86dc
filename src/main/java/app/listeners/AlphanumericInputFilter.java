/*
 * Blocks any inserted text unless it consists only of whitespace, ASCII letters and digits, or the
 * characters . , & ?; the pattern is compiled once in the constructor.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {

    public final Pattern allowedPattern;

    public AlphanumericInputFilter() {

        String regexString = "[\\sa-zA-Z0-9.,&?]*";

        Pattern pattern = Pattern.compile(regexString);

        String simpleName = AlphanumericInputFilter.class.getSimpleName();

        if (pattern != null) {
            this.allowedPattern = pattern;
        } else {
            throw new IllegalArgumentException(simpleName.concat(" requires a regex."));
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Returning null keeps the change as typed and returning "" drops it. The match covers the
        // whole source, not only source[start, end), and the trailing * lets empty text pass, so
        // deletions get through while pasting "ab#" is dropped as a whole rather than trimmed to
        // "ab".
        Matcher matcher = allowedPattern.matcher(source);

        boolean allowed = matcher.matches();

        String returnValue = null;

        if (!allowed) {
            returnValue = "";
        }

        return returnValue;
    }
}
