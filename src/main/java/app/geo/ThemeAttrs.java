/*
 * Holds four public static int arrays of fixed constants, with one, one, three and four entries;
 * as arrays, any element write is seen by every reader.
 */
package app.geo;

public abstract class ThemeAttrs {
    public static final int[] attrsOne = new int[]{2130969287};

    public static final int[] attrsTwo = new int[]{2130969643};

    public static final int[] attrsThree = {
            2130969679,
            2130969680,
            2130969681
    };

    public static final int[] attrsFour = new int[]{
            2130968772,
            2130969229,
            2130969289,
            2130969294
    };
}
