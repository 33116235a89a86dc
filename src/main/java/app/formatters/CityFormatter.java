package app.formatters;

import app.contest.ui.Venue;
import app.widgets.CitySuggestionFormatter;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;

// The contest form's city dropdown: lists the offer's venues by name and keeps the picked one.
public final class CityFormatter implements CitySuggestionFormatter {
    public final EnterContestActivity activity;
    /**
     * No method here reads kind.
     */
    public final int kind;

    public CityFormatter(EnterContestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String getLabel(Object item) {
        // Items must be Venue objects. Anything else throws ClassCastException.
        return ((Venue) item).name;
    }

    @Override
    public void bindItem(Object item) {
        activity.selectedVenue = (Venue) item;
        activity.updateSubmitButton();
    }

    @Override
    public void onReject() {
        // A rejected entry clears the pick, so the submit button updates as if no venue were
        // chosen.
        activity.selectedVenue = null;
        activity.updateSubmitButton();
    }
}
