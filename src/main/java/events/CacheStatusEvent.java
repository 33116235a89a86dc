package events;

/**
 * Posted when the cache-status check failed.
 */
public final class CacheStatusEvent {
}
