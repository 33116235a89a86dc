/*
 * Maps each FormField.ValidationRule ordinal to a case number: ALPHA to 1, NUM to 2, ALPHANUMERIC
 * to 3, and any other constant to 0. Each entry sits in its own try block. A constant missing at
 * run time throws NoSuchFieldError, which leaves that slot at 0 without stopping the other
 * entries.
 */
package app.widgets;

import ca.dalnevan.mybenefits.models.FormField;

public abstract class FormFieldRuleSwitchMap {
    public static final int[] $SwitchMap$ca$dalnevan$mybenefits$models$FormField$ValidationRule = new int[FormField.ValidationRule.values().length];

    static {
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$ValidationRule[FormField.ValidationRule.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$ValidationRule[FormField.ValidationRule.NUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ca$dalnevan$mybenefits$models$FormField$ValidationRule[FormField.ValidationRule.ALPHANUMERIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
