/*
 * Runs the onboarding version of the favourites screen, adding step indicators, analytics page
 * names and a finish-onboarding exit. onSubmit writes the four category choices into the profile
 * as ON or OFF, saves it, and completes the step. onComplete and navigateNext both end onboarding
 * through OnboardingNavigator.
 */
package ca.dalnevan.mybenefits.onboarding;

import ca.dalnevan.mybenefits.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import ca.dalnevan.mybenefits.models.FavouriteType;
import ca.dalnevan.mybenefits.models.Rating;
import ca.dalnevan.mybenefits.profile.FavouritesActivity;

import navigation.OnboardingNavigator;

import app.shared.AnalyticsTracker;

public class OnboardingFavouritesActivity extends FavouritesActivity {

    @BindView(R.id.indicators)
    OnboardingIndicators indicators;

    @BindView(R.id.onboarding_fav_title)
    TextView onBoardingFavTitleTv;

    /**
     * Passed to page-view, error and "faves updated" tracking.
     */
    public final String[] pageNames = { "create profile", "my faves" };

    @Override
    public final void
    onCreate(final Bundle state) {

        super.onCreate(state);

        final Intent intent = getIntent();
        final int indicatorsSize = intent.getIntExtra("onboarding-steps", 5);
        // Defaults are 5 steps with current index 5.
        final int currentIndicator = intent.getIntExtra("onboarding-current-step", 5);

        indicators.setProgress(indicatorsSize, currentIndicator);

        // The title view is bound optionally and can be missing from the layout.
        if (onBoardingFavTitleTv != null) {
            com.bumptech.glide.c_2.s(this, onBoardingFavTitleTv, 2, null);
        }
    }

    @Override
    public final int
    getLayoutId() {

        return 2131558455;

    }

    @Override
    public final void
    onStart() {

        super.onStart();

        AnalyticsTracker.trackPageView(pageNames);

    }

    @Override
    public final void
    navigateNext() {

        OnboardingNavigator.finishOnboarding(this);

    }

    @Override
    public final void
    onLoadFailed() {

        AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames);

    }

    @Override
    public final void
    onSaveFailed() {

        AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames);

    }

    @Override
    public final void
    trackUpdated() {

        AnalyticsTracker.trackInteraction("faves updated", pageNames);

    }

    @Override
    public final int getRootViewId() { return 0; }

    @Override
    public final void
    onSubmit() {

        // Without a profile nothing is saved, but the step still completes.
        if (profile != null) {

            // All four categories are written each time, so an unselected category is stored as
            // OFF rather than left out.
            profile.categoryPreference.put(FavouriteType.FASHION, fashionSelected ? Rating.ON : Rating.OFF);
            profile.categoryPreference.put(FavouriteType.FOOD, foodSelected ? Rating.ON : Rating.OFF);
            profile.categoryPreference.put(FavouriteType.ENTERTAINMENT, entertainmentSelected ? Rating.ON : Rating.OFF);
            profile.categoryPreference.put(FavouriteType.TRAVEL, travelSelected ? Rating.ON : Rating.OFF);

            profileStore.save(profile);

        }

        completeStep();

    }

    @Override
    public final void
    onComplete() {

        // The completion hook runs before onboarding is finished.
        onBeforeComplete();

        OnboardingNavigator.finishOnboarding(this);

    }

}
