/*
 * Maps debounced clicks on a FeedbackDialogActivity to one of its handlers by the action code
 * fixed at construction: 0 to 4 pick specific handlers, and any other value, negative ones
 * included, calls onClickClose.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.FeedbackDialogActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackDialogClickAction extends DebouncingOnClickListener {

    public final int action;

    public final FeedbackDialogActivity activity;

    public FeedbackDialogClickAction(FeedbackDialogActivity feedbackDialogActivity, int action) {
        super();
        this.action = action;
        activity = feedbackDialogActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick from its onClick only when no earlier click is still
     * waiting on its posted re-enable, so rapid double taps reach the activity once.
     */
    @Override
    public final void doClick(android.view.View view) {

        switch (action) {

            case 0:
                activity.onClickSadImgView();
                return;
            case 1:
                activity.onClickHappyImgView();
                return;
            case 2:
                activity.onClickBtn();
                return;
            case 3:
                activity.onClickRateIt();
                return;
            case 4:
                activity.onClickAnywhereElse();
                return;
            default:
                activity.onClickClose();
                return;
        }
    }
}
