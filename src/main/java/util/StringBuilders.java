package util;

/**
 * Helpers the shrinker left for enums stored as numbers (1 is the first constant) and for
 * string building.
 */
public final class StringBuilders {

    /**
     * The constant's position, counting from 0.
     */
    public static int ordinal(int value) {
        // E.g. a stored 3 is the third constant, at ordinal 2; a stored 0 gives -1.
        return value - 1;
    }

    /**
     * Every value of an enum with count constants: 1 to count.
     */
    public static int[] values(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    public static String appendAndBuild(StringBuilder sb, String... parts) {
        appendAll(sb, parts);
        return sb.toString();
    }
}
