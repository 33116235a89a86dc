package app.gamification.ui;

import android.view.View;

import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;

// The history toolbar's two buttons: 0 (the image button) opens the search bar, 1 ("Cancel")
// closes it.
public final class ToolbarClickListener implements View.OnClickListener {
    public final GameHistoryActivity activity;
    public final int kind;

    public ToolbarClickListener(GameHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 passes true, which shows the search bar; every other kind, not only 1, passes
        // false.
        GameHistoryActivity.toggleSearchBar(activity, kind == 0);
    }
}
