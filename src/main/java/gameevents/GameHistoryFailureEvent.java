package gameevents;

/**
 * Posted when loading the game history failed.
 */
public final class GameHistoryFailureEvent {
}
