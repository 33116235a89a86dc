package events;

/**
 * Posted when a sync of the cached data has finished.
 */
public final class SyncEvent {
}
