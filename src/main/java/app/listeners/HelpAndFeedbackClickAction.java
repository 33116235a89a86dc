/*
 * Dispatches debounced clicks on a HelpAndFeedbackActivity by action code: 0 emailUs, 1 openFaq, 2
 * sendFeedback, 3 onForgotPswdBtnClick, 4 openAccessibility, and any other value deleteMyAccount.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class HelpAndFeedbackClickAction extends DebouncingOnClickListener {

    public final int action;

    public final HelpAndFeedbackActivity activity;

    public HelpAndFeedbackClickAction(HelpAndFeedbackActivity helpAndFeedbackActivity, int i) {

        super();
        action = i;
        activity = helpAndFeedbackActivity;
    }

    @Override
    public final void doClick(android.view.View view) {

        // Because the default branch catches every unlisted code, a wrong code triggers
        // deleteMyAccount rather than failing, so a new action needs its own case.
        switch (action) {

            case 0:
                activity.emailUs();
                return;
            case 1:
                activity.openFaq();
                return;
            case 2:
                activity.sendFeedback();
                return;
            case 3:
                activity.onForgotPswdBtnClick();
                return;
            case 4:
                activity.openAccessibility();
                return;
            default:
                activity.deleteMyAccount();
                return;
        }
    }
}
