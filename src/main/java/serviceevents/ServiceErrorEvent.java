package serviceevents;

/**
 * Posted when a game prize's redemption check failed.
 */
public final class ServiceErrorEvent {
}
