package events;

/**
 * Posted when partner locations have been loaded or queued for loading.
 */
public final class LocationsLoadedEvent {
}
