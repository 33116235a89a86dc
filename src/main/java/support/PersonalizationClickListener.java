package support;

import android.view.View;

import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.Rating;
import ca.dalnevan.mybenefits.personalization.PersonalizationActivity;

/**
 * A rating button of the personalisation screen: kind 0 meh, 1 like, 2 love. The rating is kept
 * for the category shown, then the list moves on to the next one.
 */
public final class PersonalizationClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;

    public PersonalizationClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PersonalizationActivity a = this.activity;
        // Any kind other than 0 or 1 counts as love.
        Rating rating = this.kind == 0 ? Rating.MEH : this.kind == 1 ? Rating.LIKE : Rating.LOVE;
        // A profile not yet loaded starts out empty so the rating is not lost.
        if (a.profile == null) {
            a.profile = new Profile();
        }
        // position must index favouriteTypes; tapping again overwrites that category's rating.
        a.profile.categoryPreference.put(a.favouriteTypes.get(a.position), rating);
        PersonalizationActivity.scheduleScroll(a);
    }
}
