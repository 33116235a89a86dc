package app.contest.event;

import app.contest.action.ContestNotificationAction;

/**
 * Posted when a notification update was applied: the action and the notification id sent.
 */
public final class NotificationUpdateSuccessEvent {
    /**
     * Both fields stay null unless set after construction.
     */
    public ContestNotificationAction action;
    public String notificationId;
}
