package app.widget;

import app.widgets.CitySuggestionFormatter;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;

// A contest form dropdown of plain text options: the picked option becomes the value of its field.
public final class OptionSelectionListener implements CitySuggestionFormatter {
    public final EnterContestActivity activity;
    public final String fieldName;
    public final int kind;
    public final boolean multiple;

    public OptionSelectionListener(EnterContestActivity activity, String fieldName, int kind, boolean multiple) {
        this.activity = activity;
        this.fieldName = fieldName;
        this.kind = kind;
        this.multiple = multiple;
    }

    @Override
    public String getLabel(Object item) {
        // The label is the item's own string, so a null item shows as "null".
        return String.valueOf(item);
    }

    @Override
    public void bindItem(Object item) {
        // The field holds one value: each pick replaces the last. The submit button is rechecked
        // after every change.
        activity.fieldValues.put(fieldName, String.valueOf(item));
        activity.updateSubmitButton();
    }

    @Override
    public void onReject() {
        // A rejected entry removes the field, so the submit button treats it as unfilled again.
        activity.fieldValues.remove(fieldName);
        activity.updateSubmitButton();
    }
}
