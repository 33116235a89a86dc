package app.gamification.ui;

// Registered on the event bus while the history screen is in front.
public final class GameStateTracker {
}
