package textutil;

/** Joins two strings with a separator. */
public final class StringConcat {

    public static String concat(String first, String separator, String second) {
        // A null part becomes "null", e.g. ("a", "-", null) gives "a-null".
        return first + separator + second;
    }
}
