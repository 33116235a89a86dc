/*
 * Runs when the user confirms the delete dialog. It asks NotificationUpdateService to clear either
 * one notification or all of them, brings the activity's list in line with that choice, and then
 * closes the dialog.
 */
package app.contest.ui2;

import android.app.Dialog;
import android.view.View;

import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.models.Notification;
import ca.dalnevan.mybenefits.contest_automation.service.NotificationUpdateService;

import app.contest.action.ContestNotificationAction;

public final class ContestDeleteDialogClickListener implements View.OnClickListener {

    public final ContestNotificationActivity activity;
    /**
     * A value of -1 means every notification. Any other value is the index in
     * activity.notifications of the row to delete.
     */
    public final int position;
    public final Dialog dialog;

    public ContestDeleteDialogClickListener(ContestNotificationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final ContestNotificationAction action = ContestNotificationAction.CLEAR_NOTIFICATION;
        final ContestNotificationActivity activity = this.activity;
        final int position = this.position;

        // The id is read with get(position) before remove(position) runs, because removal shifts
        // later items down one slot. The row is then dropped from the local list and the adapter
        // animates just that index.
        if (position != -1) {
            NotificationUpdateService.startUpdate(activity, ((Notification) activity.notifications.get(position)).getNotificationId(), action, activity.screenTitle);
            activity.notifications.remove(position);
            activity.notificationAdapter.notifyItemRemoved(position);
        } else {
            // Nothing is removed from the list here. ContestNotificationEventHandler empties the
            // list once a CLEAR_NOTIFICATION success event arrives whose id matches All.
            NotificationUpdateService.startUpdate(activity, "All", action, activity.screenTitle);
            activity.showLoadingIfNeeded();
        }
        dialog.dismiss();
    }
}
