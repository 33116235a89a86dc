package gameevents;

/**
 * Posted when recording a finished game failed.
 */
public final class GameCompleteFailureEvent {
}
