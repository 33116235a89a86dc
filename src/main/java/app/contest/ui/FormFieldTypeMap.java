/*
 * Gives each FieldType ordinal a small case number: CHECKBOX maps to 1, TEXTFIELD to 2, DROPDOWN
 * to 3, and any other constant stays 0. The array is sized from values(), so every ordinal is a
 * valid index.
 */
package app.contest.ui;

import ca.dalnevan.mybenefits.models.FormField;

// Maps FieldType ordinals to switch case numbers.
public abstract class FormFieldTypeMap {
    public static final int[] $SwitchMap$ca$dalnevan$mybenefits$models$FormField$FieldType = new int[FormField.FieldType.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one absent constant leaves the
        // other entries set.
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$FieldType[FormField.FieldType.CHECKBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$FieldType[FormField.FieldType.TEXTFIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$FieldType[FormField.FieldType.DROPDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
