package gameevents;

/**
 * Posted when the game history was loaded.
 */
public final class GameHistorySuccessEvent {
}
