package offers;

/**
 * A screen that follows the notification permission: told when a permission request comes back.
 */
public interface NotificationPermissionListener {
    /**
     * requestCode is the code the request was made with, so a screen can ignore results of
     * requests it did not make.
     */
    void onNotificationPermissionChanged(int requestCode, String permission);
}
