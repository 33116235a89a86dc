package login;

/**
 * Posted when the number is not a member's number.
 */
public final class NotMemberEvent {
}
