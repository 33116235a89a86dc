package gameevents;

import ca.dalnevan.mybenefits.gamification.response.GameResponse;

/**
 * Posted with the game the API started.
 */
public final class GameInitiateSuccessEvent {
    /**
     * The game as returned, passed on unchanged.
     */
    public final GameResponse response;

    public GameInitiateSuccessEvent(GameResponse response) {
        this.response = response;
    }
}
