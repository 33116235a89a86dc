package app.contest.action;

/**
 * What a notification update does; value is what the API is sent as the notification action.
 */
public enum ContestNotificationAction {
    READ_NOTIFICATION("READ"),
    UNREAD_NOTIFICATION("UNREAD"),
    CLEAR_NOTIFICATION("CLEAR"),
    MARK_NEW_NOTIF("MARKNEW");

    /**
     * Sent to the API as is, so renaming a constant does not change the request.
     */
    public final String value;

    ContestNotificationAction(String value) {
        this.value = value;
    }
}
