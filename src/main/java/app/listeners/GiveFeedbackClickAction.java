/*
 * Sends debounced clicks on a GiveFeedbackActivity to one of three handlers by action code: 0
 * calls onClickLaterTextView, 1 onClickSendFeedbackBtn, and any other value
 * onClickContactedCheckBox.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class GiveFeedbackClickAction extends DebouncingOnClickListener {

    public final int action;

    public final GiveFeedbackActivity activity;

    public GiveFeedbackClickAction(GiveFeedbackActivity giveFeedbackActivity, int i) {

        super();
        action = i;
        activity = giveFeedbackActivity;
    }

    @Override
    public final void doClick(android.view.View view) {

        // The code is final, so a listener stays bound to one handler; an unknown code never fails
        // but lands on the checkbox handler.
        switch (action) {
            case 0:
                activity.onClickLaterTextView();
                return;
            case 1:
                activity.onClickSendFeedbackBtn();
                return;
            default:
                activity.onClickContactedCheckBox();
                return;
        }
    }
}
