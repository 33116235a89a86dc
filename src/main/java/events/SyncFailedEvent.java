package events;

/**
 * Posted when a sync of the cached data failed.
 */
public final class SyncFailedEvent {
}
