/*
 * Fixed ascending list of attribute ids, the sorted form that obtainStyledAttributes expects for a
 * styleable array.
 */
package app.widget.attrs;

public abstract class StyleableIds {
    public static final int[] ATTRIBUTE_IDS = {
            16842948, 16842987, 16842993,
            2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969348, 2130969721, 2130969799, 2130969811
    };
}
