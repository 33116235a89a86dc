package events;

/**
 * Posted when a request is not made because no network is connected.
 */
public final class NoNetworkEvent {
}
