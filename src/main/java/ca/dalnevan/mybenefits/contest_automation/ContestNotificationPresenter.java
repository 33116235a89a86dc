/*
 * Takes row events from the notification adapter and reflects them on ContestNotificationActivity.
 * It toggles empty-state and clear-all visibility and shows or hides the toolbar text button. It
 * also flips a notification's read flag while keeping the activity's unreadCount and the update
 * service in step.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.view.View;

import ca.dalnevan.mybenefits.contest_automation.models.Notification;
import ca.dalnevan.mybenefits.contest_automation.service.NotificationUpdateService;

import app.contest.action.ContestNotificationAction;

public final class ContestNotificationPresenter {

    public final ContestNotificationActivity activity;

    public ContestNotificationPresenter(ContestNotificationActivity contestNotificationActivity) {
        activity = contestNotificationActivity;
    }

    public final void setHasNotifications(boolean hasNotifications) {
        int i;

        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the empty message and the clear-all
        // row are always shown opposite each other.
        if (hasNotifications) {
            activity.emptyNotificationTV.setVisibility(View.GONE);
            i = 0;
        } else {
            activity.emptyNotificationTV.setVisibility(View.VISIBLE);
            i = 8;
        }
        activity.clearAllNotificationView.setVisibility(i);
    }

    public final void setTextButtonVisible(boolean visible) {
        if (visible) {
            activity.toolbar.getTextButton().setVisibility(View.VISIBLE);
        } else {
            activity.toolbar.getTextButton().setVisibility(View.GONE);
        }
    }

    public final void onNotificationToggled(Notification notification) {
        // Any flag other than "N" counts as read and is turned back to "N". E.g. with unreadCount
        // 1, toggling an "N" row sets "Y", drops the count to 0, sends READ_NOTIFICATION and hides
        // the text button.
        if (notification.getReadFlag().equals("N")) {
            notification.setReadFlag("Y");
            activity.unreadCount--;
            NotificationUpdateService.startUpdate(activity, notification.getNotificationId(), ContestNotificationAction.READ_NOTIFICATION, notification.getNotificationCategory());
        } else {
            activity.unreadCount++;
            notification.setReadFlag("N");
            NotificationUpdateService.startUpdate(activity, notification.getNotificationId(), ContestNotificationAction.UNREAD_NOTIFICATION, notification.getNotificationCategory());
        }
        if (activity.unreadCount < 1) {
            activity.toolbar.getTextButton().setVisibility(View.GONE);
        } else {
            activity.toolbar.getTextButton().setVisibility(View.VISIBLE);
        }
    }
}
