/*
 * Handles clicks for two screen actions, chosen by actionType. Any nonzero value closes the
 * notification screen. A value of 0 shows loading and asks the service to mark every notification
 * as read.
 */
package app.contest.ui2;

import android.view.View;

import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.service.NotificationUpdateService;

import app.contest.action.ContestNotificationAction;

public final class ContestItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final ContestNotificationActivity activity;

    public ContestItemClickListener(ContestNotificationActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ContestNotificationActivity activity = this.activity;

        // For example, an actionType of 1 or 2 only finishes the activity, so only 0 ever sends
        // the read-all request.
        if (actionType != 0) {
            int noFlag = ContestNotificationActivity.NO_FLAG;
            activity.finish();
        } else {
            int noFlag = ContestNotificationActivity.NO_FLAG;

            activity.showLoading(false);
            // The id is sent as ALL. The success handler compares ids with equalsIgnoreCase, so a
            // matching reply still counts as All there.
            NotificationUpdateService.startUpdate(activity, "ALL", ContestNotificationAction.READ_NOTIFICATION, activity.screenTitle);
        }
    }
}
