package app.gamification.ui;

import app.shared.DataCallback;

// Receives the cached HistoryDetailsMap for the history screen.
public final class HistoryDetailsSubscriber implements DataCallback {
    @Override
    public void onDataLoaded(Object data) {
    }

    @Override
    public void onDataMissing() {
    }
}
