package ca.dalnevan.mybenefits.home;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import auth.AuthEventListener;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.discover.JustForYouFragment;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.settings.RatingDialogActivity;
import ca.dalnevan.mybenefits.settings.SettingsFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.ActivityEvent;
import navigation.HomeTab;

/**
 * The signed-in home: a bottom navigation over the Home, Just for you, My Benefits, Nearby and
 * Settings tabs. The tab to open comes in the ".default_tab" extra (Home when absent); the tabs
 * read their other extras ("offerid", "is-from-off-details", "fd-link-two", the nearby filters)
 * from this activity's intent.
 */
public class HomeTabActivity extends BaseHomeActivity {
    public static final String EXTRA_DEFAULT_TAB = ".default_tab";

    public BottomNavigationView bottomNavigationView;
    /**
     * The tab whose fragment was last put in the container; null until the first showFragment.
     */
    public HomeTab currentTab;

    /**
     * Brings an open home screen to the front (keeping its state) or starts one.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeTabActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Opens the home tab as the only screen of the task, e.g. after sign-in or onboarding.
     */
    public static void startHome(Context context) {
        context.startActivity(new Intent(context, HomeTabActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_DEFAULT_TAB, HomeTab.HOME));
    }

    public static void openBenefits(Context context) {
        context.startActivity(new Intent(context, HomeTabActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_DEFAULT_TAB, HomeTab.BENEFITS));
    }

    /**
     * Opens the Just for you tab on the given offer; fromDeepLink tells whether a deep link asked
     * for it.
     */
    public static void openJustForYou(Context context, String offerId, boolean fromDeepLink) {
        // JustForYouFragment opens the offer only when "is-from-deep-link" is true and the id is
        // not "none".
        context.startActivity(new Intent(context, HomeTabActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_DEFAULT_TAB, HomeTab.JUST_FOR_YOU)
                .putExtra("fd-link-two", "jfy")
                .putExtra("offerid", offerId)
                .putExtra("is-from-deep-link", fromDeepLink));
    }

    /**
     * Opens the Nearby tab; the partner code filters the partners shown, the analytics values
     * describe the benefit it was opened for, and the location is where the map starts.
     */
    public static void openNearby(Context context, String partnerCode, String benefitName, String benefitCategory,
                                  String benefitSubCategory, String featureArea, boolean openList, LatLng location) {
        // Goes through createIntent, so an open home screen gets these extras in onNewIntent and
        // the task is kept; the other openers clear the task.
        context.startActivity(createIntent(context)
                .putExtra(EXTRA_DEFAULT_TAB, HomeTab.NEARBY)
                .putExtra("partner-code-filter-intent", partnerCode)
                .putExtra("analytics-benefit-name-intent", benefitName)
                .putExtra("analytics-benefit-cat-intent", benefitCategory)
                .putExtra("analytics-benefit-sub-cat-intent", benefitSubCategory)
                .putExtra("analytics-benefit-feature-area", featureArea)
                .putExtra("try-open-list-intent", openList)
                .putExtra("starting-location-intent", location));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initContent() {
        // An item id matching no HomeTab returns false, so the bar does not select it.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            for (HomeTab tab : HomeTab.values()) {
                if (tab.itemId == item.getItemId()) {
                    showFragment(tab);
                    return true;
                }
            }
            return false;
        });
        showTab(getDefaultTab(getIntent()));
    }

    private static HomeTab getDefaultTab(Intent intent) {
        // An absent extra gives Home.
        HomeTab tab = (HomeTab) intent.getSerializableExtra(EXTRA_DEFAULT_TAB);
        return tab != null ? tab : HomeTab.HOME;
    }

    /**
     * A home screen brought back by createIntent switches to the tab the new intent asks for.
     */
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so the new fragment reads the new extras, not those of the first
        // intent.
        setIntent(intent);
        super.onNewIntent(intent);
        // An intent without the extra leaves the current tab showing.
        if (intent.hasExtra(EXTRA_DEFAULT_TAB)) {
            showTab(getDefaultTab(intent));
        }
    }

    /**
     * A redemption that asked for a rating (ASK_USER_RATING) brings the rating prompt up on the home
     * screen; the prompt clears the flag when it shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the prompt comes back until it clears the flag; 0 is
        // MODE_PRIVATE.
        if (getSharedPreferences("ASK_USER_RATING", 0).getBoolean("ASK_USER_RATING", false)) {
            startActivity(new Intent(this, RatingDialogActivity.class));
        }
    }

    public final void showTab(HomeTab tab) {
        // currentTab is null before the first fragment, so the first call always goes through the
        // bar, even if its item starts out selected; selecting an item runs the listener above.
        if (bottomNavigationView.getSelectedItemId() == tab.itemId && currentTab == tab) {
            showFragment(tab);
        } else {
            bottomNavigationView.setSelectedItemId(tab.itemId);
        }
    }

    /**
     * Replaces the tab content with a new fragment for the tab, so it reads the current intent.
     */
    public final void showFragment(HomeTab tab) {
        Fragment fragment;
        switch (tab) {
            case JUST_FOR_YOU:
                fragment = new JustForYouFragment();
                break;
            case BENEFITS:
                fragment = new BenefitsFragment();
                break;
            case NEARBY:
                fragment = new NearbyFragment();
                break;
            case SETTINGS:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        currentTab = tab;
        // Tagged with the tab name; commit runs later, so findFragmentById sees the new fragment
        // only after it has run.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment, tab.name()).commit();
    }

    /**
     * A sign-in started from a tab comes back here; the tab showing reloads for the new session.
     */
    @Override
    public void onActivityEvent(ActivityEvent event) {
        // Only the fragment in the container hears the event, and only if it implements
        // AuthEventListener.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof AuthEventListener) {
            ((AuthEventListener) fragment).onActivityEvent(event);
        }
    }
}
