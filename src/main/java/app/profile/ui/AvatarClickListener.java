/*
 * Holds an EditAvatarActivity and an index given at construction; the butterknife base class
 * filters rapid repeat clicks before doClick runs, and doClick then calls one avatar or update
 * handler on that activity.
 */
package app.profile.ui;

import ca.dalnevan.mybenefits.profile.EditAvatarActivity;

import butterknife.internal.DebouncingOnClickListener;

// Routes a bound click on the avatar screen to the handler selected by index.
public final class AvatarClickListener extends DebouncingOnClickListener {
    public final int index;
    public final EditAvatarActivity activity;

    public AvatarClickListener(EditAvatarActivity activity, int index ) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // Indexes 0 to 9 are matched one by one, with 2 being the update action among the avatar
        // choices; 10 and any other value, negatives included, reach onAvatarFashionMaleClick.
        switch (index) {
            case 0: activity.onAvatarFoodFemaleClick(); break;
            case 1: activity.onAvatarFoodMaleClick(); break;
            case 2: activity.onUpdateClick(); break;
            case 3: activity.onAvatarEntertainmentFemaleClick(); break;
            case 4: activity.onAvatarEntertainmentMaleClick(); break;
            case 5: activity.onAvatarMusicFemaleClick(); break;
            case 6: activity.onAvatarMusicMaleClick(); break;
            case 7: activity.onAvatarFilmFemaleClick(); break;
            case 8: activity.onAvatarFilmMaleClick(); break;
            case 9: activity.onAvatarFashionFemaleClick(); break;
            default: activity.onAvatarFashionMaleClick(); break;
        }
    }
}
