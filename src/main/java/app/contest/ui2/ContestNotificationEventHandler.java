/*
 * Subscribes on the Otto bus and keeps ContestNotificationActivity's notification list, adapter
 * and unread count in step with two sources: service update results and the contest list load. The
 * object must be registered on the bus for its @Subscribe methods to be called. Every handler ends
 * by dismissing the loading state, whether the update failed, succeeded or the list came back
 * empty.
 */
package app.contest.ui2;

import app.contest.event.ContestListEvent;
import app.contest.event.NotificationUpdateFailEvent;
import app.contest.event.NotificationUpdateSuccessEvent;
import app.contest.action.ContestNotificationAction;

import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.models.Notification;
import ca.dalnevan.mybenefits.contest_automation.service.NotificationUpdateService;
import ca.dalnevan.mybenefits.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;

public final class ContestNotificationEventHandler {

    public final ContestNotificationActivity activity;

    public ContestNotificationEventHandler(ContestNotificationActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void notiUpdateFail(NotificationUpdateFailEvent event) {
        // A failed update leaves the data untouched and only stops the loading indicator.
        activity.dismissLoading();
    }

    @Subscribe
    public void notiUpdateSuccess(NotificationUpdateSuccessEvent event) {
        final ContestNotificationActivity activity = this.activity;

        // Only events whose id is All, in any case, change data here. A single cleared row was
        // already removed locally by ContestDeleteDialogClickListener.
        if (event.action == ContestNotificationAction.READ_NOTIFICATION) {
            if (event.notificationId.equalsIgnoreCase("All")) {
                // The unread counter goes to zero and every item is flagged Y. The adapter is then
                // rebound so the rows redraw as read.
                activity.unreadCount = 0;
                for (Notification notification : activity.notifications) {
                    notification.setReadFlag("Y");
                }
                activity.notificationAdapter.setNotifications(activity.notifications);
            }
        } else if (event.action == ContestNotificationAction.CLEAR_NOTIFICATION) {
            if (event.notificationId.equalsIgnoreCase("All")) {
                activity.notifications = new ArrayList<>();
                activity.notificationAdapter.setNotifications(activity.notifications);
            }
        }

        // Whatever the action, an empty list is replaced with a fresh empty one and rebound, for
        // example after the last row was deleted on its own.
        if (activity.notifications.size() == 0) {
            activity.notifications = new ArrayList<>();
            activity.notificationAdapter.setNotifications(activity.notifications);
        }

        activity.dismissLoading();
    }

    @Subscribe
    public void onContestAutoListSuccess(ContestListEvent event) {
        List<Notification> notifications;
        final ContestNotificationActivity activity = this.activity;

        // The assignment inside the condition runs only when data is non-null. The else branch
        // therefore covers both a missing data block and a missing list.
        if (event.response.response.data != null && (notifications = event.response.response.data.notifications) != null) {
            // The cast needs the parsed list to be an ArrayList. Any other List type throws
            // ClassCastException here.
            activity.notifications = (ArrayList<Notification>) notifications;
            if (notifications.size() > 0) {
                activity.notificationAdapter.setNotifications(activity.notifications);
                // This shared static flag triggers a single MARK_NEW_NOTIF request and is then set
                // to N. Later loads skip the request until the flag becomes Y again.
                if (HomeFragment.hasNewNotifications.equalsIgnoreCase("Y")) {
                    NotificationUpdateService.startUpdate(
                            activity,
                            "All",
                            ContestNotificationAction.MARK_NEW_NOTIF,
                            activity.screenTitle
                    );

                    HomeFragment.hasNewNotifications = "N";
                }
                // Counts items whose read flag equals N in any case and adds them to the current
                // unreadCount. Starting from 0 with the flags N, Y, n gives 2.
                for (Notification notification : activity.notifications) {
                    if (notification.getReadFlag().equalsIgnoreCase("N")) {
                        activity.unreadCount++;
                    }
                }
            }
        } else {
            activity.notifications = new ArrayList<>();
            activity.notificationAdapter.setNotifications(activity.notifications);
        }
        activity.dismissLoading();
    }
}
