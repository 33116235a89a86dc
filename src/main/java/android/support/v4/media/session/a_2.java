package android.support.v4.media.session;

/** Library string helper: r tells whether a string is null or empty. */
public final class a_2 {

    public static boolean r(String value) {
        // Whitespace-only strings do not count as empty here, e.g. " " gives false.
        return value == null || value.length() == 0;
    }
}
