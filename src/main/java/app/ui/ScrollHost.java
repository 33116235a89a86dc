package app.ui;

import android.app.Activity;

/**
 * Holds the activity a dialog button acts on (kind 3: the feedback-sent dialog of
 * GiveFeedbackActivity, read by ClickHandler kind 2).
 */
public final class ScrollHost {
    /**
     * Fixed at construction; the dialog button acts on this activity when it is clicked.
     */
    public final Activity activity;
    public final int kind;

    public ScrollHost(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
