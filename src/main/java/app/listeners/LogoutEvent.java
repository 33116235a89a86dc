package app.listeners;

/**
 * Posted when signing out on the server failed or was skipped; local data is cleared anyway.
 */
public final class LogoutEvent {
}
