package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import android.widget.LinearLayout;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.discover.DiscoverCardView;
import ca.dalnevan.mybenefits.discover.JustForYouFragment;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tab host: startHome opens Home; the bottom navigation and ".default_tab" switch the tab shown;
 * a Just for you link opens that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startHomeShowsHomeAndBottomNavigationSwitchesTabs() throws Exception {
        // startHome only asks the context to start the activity. The test builds the activity from
        // the recorded intent, so the intent that startHome puts together is what gets checked.
        HomeTabActivity.startHome(context);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, start).setup().get();
        // The first tab's fragment may be committed after setup returns, so the test waits for it
        // rather than reading it at once.
        TestBackend.await(() -> shown(activity) instanceof HomeFragment);
        // Each tab's fragment is tagged with its HomeTab name.
        assertEquals(HomeTab.HOME.name(), shown(activity).getTag());

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tab_benefits);
        TestBackend.await(() -> shown(activity) instanceof BenefitsFragment);
        navigation.setSelectedItemId(R.id.tab_nearby);
        TestBackend.await(() -> shown(activity) instanceof NearbyFragment);
        navigation.setSelectedItemId(R.id.tab_settings);
        TestBackend.await(() -> shown(activity) instanceof SettingsFragment);
        assertEquals(HomeTab.SETTINGS.name(), shown(activity).getTag());
    }

    @Test
    public void defaultTabExtraOpensBenefits() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.BENEFITS);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        TestBackend.await(() -> shown(activity) instanceof BenefitsFragment);
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId() == R.id.tab_benefits);
    }

    @Test
    public void justForYouLinkOpensItsOfferAndTheTabListsTheMembersPicks() throws Exception {
        // The config and a signed-in Auth are in place before the link opens the tab. The config
        // is fetched through the service and awaited, not saved by hand.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));

        // The offer id goes with the link, and the host itself starts that offer's details. That
        // is why a second started activity follows the host's own.
        HomeTabActivity.openJustForYou(context, "1003", true);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> shown(activity) instanceof JustForYouFragment);
        assertEquals(R.id.tab_just_for_you, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1003", offer.getStringExtra("offer-id"));

        // Nothing stored yet: the tab asks for the home content, then shows one card, the only
        // offer targeted at the member.
        LinearLayout list = activity.findViewById(R.id.just_for_you_list);
        // Child 0 is not a card. A card at index 1 and a count of two mean exactly one card.
        TestBackend.await(() -> list.getChildAt(1) instanceof DiscoverCardView);
        assertEquals(2, list.getChildCount());
        assertEquals("Win concert tickets", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Tapping the card starts the details for the same offer id the link carried.
        list.getChildAt(1).performClick();
        assertEquals("1003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("offer-id"));
    }

    /**
     * This is the fragment in R.id.container from the platform fragment manager, which the host
     * uses. Tests check its type and tag.
     */
    static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
