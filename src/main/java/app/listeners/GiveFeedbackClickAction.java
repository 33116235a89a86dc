package app.listeners;

import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;

import i1.a_2;

/**
 * Maps an action code to a GiveFeedbackActivity click handler.
 */
public final class GiveFeedbackClickAction extends a_2 {

    public final int action;

    public final GiveFeedbackActivity activity;

    public GiveFeedbackClickAction(GiveFeedbackActivity giveFeedbackActivity, int i) {

        super();
        action = i;
        activity = giveFeedbackActivity;
    }

    @Override
    public final void a() {

        // 0 is later, 1 sends feedback, and any other code toggles the contacted checkbox.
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
