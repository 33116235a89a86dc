package events;

/**
 * Posted when the API reports the session has expired.
 */
public final class SessionExpiredEvent {
}
