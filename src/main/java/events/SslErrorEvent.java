package events;

/**
 * Posted when a request fails its secure-connection check.
 */
public final class SslErrorEvent {
}
