package offers;

/**
 * Posted when the saved offers should be checked for expiry.
 */
public final class ExpirationAlarmEvent {
}
