/*
 * Lets the user choose which of four favourite categories (fashion, food, entertainment, travel)
 * are on. onCreate starts an async load of the cached Profile; onDataLoaded copies each category's
 * Rating into a boolean and into originalSelections, then paints the tiles. Each tile tap flips
 * one boolean, repaints that tile and re-runs refreshUpdateButton. That method enables the update
 * button only when the choice differs from what was loaded and at least one category is on.
 * onSubmit writes all four choices back into the profile, starts an update, records analytics and
 * closes the screen.
 */
package ca.dalnevan.mybenefits.profile;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.FavouriteType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.Rating;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;

import listeners.ToolbarClickListener;

public class FavouritesActivity extends BaseUserSetupActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131362554)
    Button updateButton;
    @BindView(2131363052)
    TextView txtvEditFavTitle;
    @BindView(2131362403)
    LinearLayout lnrlFasion;
    @BindView(2131362405)
    LinearLayout lnrlFood;
    @BindView(2131362402)
    LinearLayout lnrlEntertainment;
    @BindView(2131362412)
    LinearLayout lnrlTravel;
    @BindView(2131362801)
    LinearLayout rootLayout;
    @BindView(2131362205)
    ImageView fashionButton;
    @BindView(2131362206)
    ImageView foodButton;
    @BindView(2131362204)
    ImageView entertainmentButton;
    @BindView(2131362209)
    ImageView travelButton;
    @BindView(2131362208)
    VirginToolbarExtended toolbar;
    /**
     * Current on/off state of each tile; these stay false until onDataLoaded fills them.
     */
    public boolean fashionSelected;
    public boolean foodSelected;
    public boolean entertainmentSelected;
    public boolean travelSelected;
    public Profile profile;
    /**
     * State as loaded, in the order fashion, food, entertainment, travel; refreshUpdateButton
     * compares by index 0 to 3, so that order must hold wherever the array is built.
     */
    public boolean[] originalSelections;
    public DataCache profileStore;

    @OnClick
    @Optional
    public void OnFashionClick() {
        fashionSelected = !fashionSelected;
        fashionButton.setContentDescription(getString(2131952418) + getString(fashionSelected ? 2131952482 : 2131952712));
        fashionButton.setBackground(ContextCompat.getDrawable(this, fashionSelected ? 2131231124 : 2131231125));
        refreshUpdateButton();
    }

    @OnClick
    @Optional
    public void OnFoodClick() {
        // Same flip, repaint and refresh steps as the fashion tile, applied to food.
        foodSelected = !foodSelected;
        foodButton.setContentDescription(getString(2131952419) + getString(foodSelected ? 2131952482 : 2131952712));
        foodButton.setBackground(ContextCompat.getDrawable(this, foodSelected ? 2131231124 : 2131231125));
        refreshUpdateButton();
    }

    @OnClick
    @Optional
    public void OnEntertainmentClick() {
        // Same steps for entertainment.
        entertainmentSelected = !entertainmentSelected;
        entertainmentButton.setContentDescription(getString(2131952417) + getString(entertainmentSelected ? 2131952482 : 2131952712));
        entertainmentButton.setBackground(ContextCompat.getDrawable(this, entertainmentSelected ? 2131231124 : 2131231125));
        refreshUpdateButton();
    }

    @OnClick
    @Optional
    public void OnTravelClick() {
        // Same steps for travel.
        travelSelected = !travelSelected;
        travelButton.setContentDescription(getString(2131952422) + getString(travelSelected ? 2131952482 : 2131952712));
        travelButton.setBackground(ContextCompat.getDrawable(this, travelSelected ? 2131231124 : 2131231125));
        refreshUpdateButton();
    }

    @Override
    public void navigateNext() {
        // With a loaded profile this sends the update; if the async load never delivered one, the
        // screen just closes.
        if (profile != null) {
            updateProfile();
        } else {
            finish();
        }
    }

    @Override
    public void onSaveFailed() {
        // A failed save still closes the screen; no retry is attempted here.
        finish();
    }

    @Override
    public final void onBeforeComplete() {
    }

    @Override
    public void trackUpdated() {
        // Records the current four choices before closing, so the events report what the user
        // submitted.
        trackFavourites();
        finish();
    }

    @Override
    public int getRootViewId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 2131558438;
    }

    @Override
    public final void onDataMissing() {
    }

    /**
     * The update button. Writes ON or OFF for every category, so categories with no entry become
     * explicit OFF. profile must already be loaded, otherwise this throws a NullPointerException.
     */
    @Override
    public void onSubmit() {
        profile.categoryPreference.put(FavouriteType.FASHION, fashionSelected ? Rating.ON : Rating.OFF);
        profile.categoryPreference.put(FavouriteType.FOOD, foodSelected ? Rating.ON : Rating.OFF);
        profile.categoryPreference.put(FavouriteType.ENTERTAINMENT, entertainmentSelected ? Rating.ON : Rating.OFF);
        profile.categoryPreference.put(FavouriteType.TRAVEL, travelSelected ? Rating.ON : Rating.OFF);
        // The cached profile now holds the choices; UPDATE_PROFILE sends it.
        requestSent.save(profile);
        updateProfile();
        // The fields already hold the submitted values, so the analytics sent here match what was
        // written above.
        trackFavourites();
        finish();
    }

    /**
     * Example: loaded as {true,false,false,false}. Turning fashion off gives all false, which
     * differs but has none on, so the button stays disabled. Then turning food on gives
     * {false,true,false,false}, which differs and has one on, so the button enables.
     */
    public final void refreshUpdateButton() {
        updateButton.setEnabled((originalSelections[0] != fashionSelected || originalSelections[1] != foodSelected || originalSelections[2] != entertainmentSelected || originalSelections[3] != travelSelected)
                && (fashionSelected || foodSelected || entertainmentSelected || travelSelected));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = VirginApplication.getComponent(this);
        profileStore = component.getDataCache();
        component.getPreferences();
        // State is reset to all off, and originalSelections is given four entries, so a tap before
        // onDataLoaded still has an array to compare against.
        travelSelected = false;
        entertainmentSelected = false;
        foodSelected = false;
        fashionSelected = false;
        originalSelections = new boolean[]{false, false, false, false};
        // The toolbar, the title and the category rows come from findViewById in the binding and
        // may be null, so each is checked.
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.updateButtonVisibility(false, true);
            toolbar.setActionButton(2131231031);
            toolbar.setActionButtonContentDesc(getString(2131951744));
            toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 12));
        }
        // The tiles are not painted here; loadAsync delivers the profile later to onDataLoaded on
        // this activity.
        profileStore.loadAsync(Profile.class, this);
        if (txtvEditFavTitle != null) {
            com.bumptech.glide.c_2.s(this, txtvEditFavTitle, 2, getString(2131952420));
        }
        if (lnrlFasion != null) {
            com.bumptech.glide.c_2.s(this, lnrlFasion, 6, null);
        }
        if (lnrlFood != null) {
            com.bumptech.glide.c_2.s(this, lnrlFood, 6, null);
        }
        if (lnrlEntertainment != null) {
            com.bumptech.glide.c_2.s(this, lnrlEntertainment, 6, null);
        }
        if (lnrlTravel != null) {
            com.bumptech.glide.c_2.s(this, lnrlTravel, 6, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page view is sent only when the activity was started with the no-flow extra set to
        // true; a missing extra counts as false.
        if (getIntent().getBooleanExtra("no-flow", false)) {
            AnalyticsTracker.trackPageView("my profile", "update my faves");
        }
    }

    @Override
    public final void onDataLoaded(Object loadedObject) {
        // A category with no entry in categoryPreference gives null, which is not Rating.ON, so it
        // loads as unselected.
        profile = (Profile) loadedObject;
        fashionSelected = profile.categoryPreference.get(FavouriteType.FASHION) == Rating.ON;
        foodSelected = profile.categoryPreference.get(FavouriteType.FOOD) == Rating.ON;
        entertainmentSelected = profile.categoryPreference.get(FavouriteType.ENTERTAINMENT) == Rating.ON;
        travelSelected = profile.categoryPreference.get(FavouriteType.TRAVEL) == Rating.ON;
        // Taken after the reads, so originalSelections equals the current state and
        // refreshUpdateButton leaves the button disabled until a tap changes something.
        originalSelections = new boolean[]{fashionSelected, foodSelected, entertainmentSelected, travelSelected};
        fashionButton.setContentDescription(getString(2131952418) + getString(fashionSelected ? 2131952482 : 2131952712));
        foodButton.setContentDescription(getString(2131952419) + getString(foodSelected ? 2131952482 : 2131952712));
        entertainmentButton.setContentDescription(getString(2131952417) + getString(entertainmentSelected ? 2131952482 : 2131952712));
        travelButton.setContentDescription(getString(2131952422) + getString(travelSelected ? 2131952482 : 2131952712));
        fashionButton.setBackground(ContextCompat.getDrawable(this, fashionSelected ? 2131231124 : 2131231125));
        foodButton.setBackground(ContextCompat.getDrawable(this, foodSelected ? 2131231124 : 2131231125));
        entertainmentButton.setBackground(ContextCompat.getDrawable(this, entertainmentSelected ? 2131231124 : 2131231125));
        travelButton.setBackground(ContextCompat.getDrawable(this, travelSelected ? 2131231124 : 2131231125));
        refreshUpdateButton();
    }

    public void trackFavesUpdated() {
        AnalyticsTracker.trackInteraction("faves updated", "my profile", "update my faves");
    }

    /**
     * Sends one event per category carrying the apiValue of ON or OFF as a string, in tile order,
     * then a single combined interaction through trackFavesUpdated.
     */
    public final void trackFavourites() {
        AnalyticsTracker2.trackEvent(this, "My Faves", "Fashion", "Completed", Integer.toString((fashionSelected ? Rating.ON : Rating.OFF).apiValue), profileStore);
        AnalyticsTracker2.trackEvent(this, "My Faves", "Food", "Completed", Integer.toString((foodSelected ? Rating.ON : Rating.OFF).apiValue), profileStore);
        AnalyticsTracker2.trackEvent(this, "My Faves", "Entertainment", "Completed", Integer.toString((entertainmentSelected ? Rating.ON : Rating.OFF).apiValue), profileStore);
        AnalyticsTracker2.trackEvent(this, "My Faves", "Travel", "Completed", Integer.toString((travelSelected ? Rating.ON : Rating.OFF).apiValue), profileStore);
        trackFavesUpdated();
    }
}
