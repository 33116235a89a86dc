/*
 * Binds the onboarding favourites screen's indicators after the parent favourites binding has run.
 * The indicators are required. The title is looked up with plain findViewById, so it stays null
 * when absent.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.profile.FavouritesActivity_ViewBinding;

import butterknife.internal.Utils;

public class OnboardingFavouritesActivity_ViewBinding extends FavouritesActivity_ViewBinding {

    public OnboardingFavouritesActivity_ViewBinding(final OnboardingFavouritesActivity activity, final View view) {
        super(activity, view);

        activity.indicators = Utils.findRequiredViewAsType(view, R.id.indicators, "field 'indicators'", OnboardingIndicators.class);
        // A missing view leaves the field null, which is why onCreate checks it.
        activity.onBoardingFavTitleTv = Utils.castView(view.findViewById(R.id.onboarding_fav_title), R.id.onboarding_fav_title, "field 'onBoardingFavTitleTv'", TextView.class);
    }

}
