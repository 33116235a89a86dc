package gameevents;

/**
 * Posted when starting a game failed.
 */
public final class GameInitiateFailureEvent {
}
