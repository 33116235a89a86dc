package events;

/**
 * Posted when the system configuration was loaded and stored.
 */
public final class GetConfigSuccessEvent {
}
