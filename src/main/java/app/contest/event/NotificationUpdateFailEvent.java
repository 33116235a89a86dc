package app.contest.event;

/**
 * Posted when a notification update failed.
 */
public final class NotificationUpdateFailEvent {
}
