package app.listeners;

/**
 * Posted when signing out on the server succeeded.
 */
public final class ProfileSwitchListener {
}
