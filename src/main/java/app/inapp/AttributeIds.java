/*
 * Holds a shared array of style attribute identifiers for lookup.
 */
package app.inapp;

public abstract class AttributeIds {

    public static final int[] STYLE_ATTRIBUTES = {2130970076, 2130970079, 2130970080};
}
