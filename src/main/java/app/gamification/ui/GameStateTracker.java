package app.gamification.ui;

import app.shared.DataCallback;

import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.models.HistoryDetailsMap;

import com.squareup.otto.Subscribe;

import gameevents.GameHistorySuccessEvent;

// Registered on the event bus while the history screen is in front: once GameHistoryService has
// stored the fetched history, the list loads it again.
public final class GameStateTracker {
    public final GameHistoryActivity activity;

    public GameStateTracker(GameHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * The list's adapter has to be a DataCallback (HistoryDetailsSubscriber installs itself); any
     * other adapter makes the cast on the next line throw.
     */
    @Subscribe
    public void onHistoryFetched(GameHistorySuccessEvent event) {
        activity.eventBus.loadAsync(HistoryDetailsMap.class, (DataCallback) activity.scratchCardList.getAdapter());
    }
}
