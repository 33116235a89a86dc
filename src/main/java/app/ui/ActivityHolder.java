package app.ui;

import android.app.Activity;

/**
 * Holds the activity a dialog button acts on (kind 4: the delete-account dialog of
 * HelpAndFeedbackActivity, read by ClickHandler kind 3).
 */
public final class ActivityHolder {
    public final int kind;
    /**
     * Not final: assigned after construction, so it stays null until then.
     */
    public Activity activity;

    public ActivityHolder(int kind) {
        this.kind = kind;
    }
}
