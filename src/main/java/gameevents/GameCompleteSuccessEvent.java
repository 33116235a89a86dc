package gameevents;

/**
 * Posted when a finished game was recorded.
 */
public final class GameCompleteSuccessEvent {
}
