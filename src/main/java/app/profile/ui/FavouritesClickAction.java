/*
 * Debounced click handler that opens one favourites category on FavouritesActivity, picked by the
 * index given at construction.
 */
package app.profile.ui;

import ca.dalnevan.mybenefits.profile.FavouritesActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class FavouritesClickAction extends DebouncingOnClickListener {
    public final int index;
    public final FavouritesActivity activity;

    public FavouritesClickAction(FavouritesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // Indexes 0 to 2 pick fashion, food and entertainment; travel is the default for every
        // other value.
        switch (index) {
            case 0: activity.OnFashionClick(); break;
            case 1: activity.OnFoodClick(); break;
            case 2: activity.OnEntertainmentClick(); break;
            default: activity.OnTravelClick(); break;
        }
    }
}
