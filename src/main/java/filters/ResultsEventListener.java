package filters;

import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;

// Registered on the event bus for as long as the results screen exists.
public final class ResultsEventListener {
    /**
     * The screen this listener was made for.
     */
    public final FilterResultsActivity activity;

    public ResultsEventListener(FilterResultsActivity activity) {
        this.activity = activity;
    }
}
