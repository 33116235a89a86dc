/*
 * Drives the Home tab of a signed-in member under Robolectric against a TestBackend. setUp loads
 * the config, stores an Auth and starts HomeTabActivity. It then waits for three things in turn:
 * the fragment's adapter to hold a spotlight first and a links section somewhere, the saved
 * benefit's details to be complete, and the queue of started activities to be emptied. Tests reach
 * rows through row(), which waits for the seven-item feed and scrolls the row into view, and act
 * through click(), which idles the main looper so posted work runs before any assertion. Started
 * activities are read from the application shadow's queue, where getNextStartedActivity removes an
 * intent and peekNextStartedActivity does not, so the order of those calls matters.
 */
package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.offers.OfferRecord;
import app.offers.SnackbarView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.home.list.viewholder.special.SpecialAdapter;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.profile.ProfileActivity;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;

import com.squareup.picasso.PicassoProvider;

import homeitems.CategoryModel;
import homeitems.FooterItem;
import homeitems.LinksSection;
import homeitems.SpecialSection;
import homeitems.SpotlightSection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The Home tab of a signed-in member: the feed it loads (GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT) and
 * what its cards, rows, profile pill, quick links and expiring-offer reminder open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * A fresh backend for each test, made in setUp and stopped in tearDown only after the main
     * looper has been idled.
     */
    private TestBackend backend;
    /**
     * The Robolectric application; every activity or service any screen starts is recorded on its
     * shadow, which is where the tests look for them.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private HomeTabActivity activity;
    /**
     * Assigned inside the await lambda in setUp, which retries until the fragment is shown, so it
     * is only read after setUp returns.
     */
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Declared in the manifest, so granted at install on a device (the home's expiry check asks for it).
        shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app loads its config (the home sections among it) at start, before home opens.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // Home must not start until the config response sits in the data cache; the lambda is
        // polled until getCached returns it.
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
        // Saved after the config and before home starts, so the home opens for a member with a
        // token, profile id 101 and a profile.
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));

        // startHome only records an intent on the application shadow; the next line takes that
        // intent and builds the activity from it through create, start and resume.
        HomeTabActivity.startHome(context);
        activity = Robolectric.buildActivity(HomeTabActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        // The feed is complete once the homepage call has indexed the spotlight and stored the links.
        TestBackend.await(() -> {
            // The fragment may not be attached on the first poll, so the lambda reads it again on
            // every try and tolerates null until it appears.
            home = (HomeFragment) HomeTabActivityTest.shown(activity);
            return home != null && home.homeAdapter != null
                    && home.homeAdapter.items.get(0) instanceof SpotlightSection
                    && home.homeAdapter.items.stream().anyMatch(item -> item instanceof LinksSection);
        });
        // The sync it starts fetches the details of the member's saved benefit (1002); let it end.
        TestBackend.await(() -> {
            // The cached details map is keyed by the offer id as a string; the wait ends only when
            // the entry exists and no longer reports partial data.
            OfferDetails saved = VirginApplication.getComponent(context).getDataCache().getCached(OfferDetailsMap.class).get("1002");
            return saved != null && !saved.hasPartialData();
        });
        // Empties the started-activity queue, so each test's getNextStartedActivity returns only
        // intents its own clicks caused.
        drainStartedActivities();
    }

    @After
    public void tearDown() {
        // Lets queued main-thread work finish while the backend is still running, before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void feedShowsSpotlightJustForYouCategoriesAndLinks() throws Exception {
        View spotlight = row(0);
        // A raw list because the feed mixes section types; each index is cast to the type the feed
        // holds there, and position 5, the links row, is checked through row(5) in the quick-links
        // test.
        List items = home.homeAdapter.items;
        // The spotlight section at position 0 carries three offers.
        assertEquals(3, ((SpotlightSection) items.get(0)).offers.size());
        assertEquals("JUST FOR YOU", ((SpecialSection) items.get(1)).title);
        assertEquals("FOOD & DRINK", ((CategoryModel) items.get(2)).title);
        assertEquals("ENTERTAINMENT", ((CategoryModel) items.get(3)).title);
        assertEquals("PLAY TO WIN", ((CategoryModel) items.get(4)).title);
        assertTrue(items.get(6) instanceof FooterItem);

        assertEquals("Free coffee at Corner Café", ((TextView) spotlight.findViewById(R.id.spotlight_desc)).getText().toString());
        // A just-for-you card rebound to another offer, whose hype flag has no text, gets that
        // offer's plain card, with its title.
        RecyclerView special = row(1).findViewById(R.id.special_recycler_view);
        // The just-for-you row's inner list has its own adapter, whose item list the test swaps
        // out directly.
        SpecialAdapter adapter = (SpecialAdapter) special.getAdapter();
        OfferRecord other = (OfferRecord) ((CategoryModel) items.get(2)).offers.get(0);
        // Clearing extraB on the category offer removes the hype flag, so the bind below has to
        // fall back to the plain card.
        other.extraB = null;
        // Arrays.asList keeps the original first item at index 0, so the view holder already laid
        // out for position 0 stays valid to rebind.
        adapter.items = Arrays.asList(adapter.items.get(0), other);
        RecyclerView.ViewHolder card = special.findViewHolderForAdapterPosition(0);
        // Binds the position-0 holder with the item at index 1 directly, without notifying the
        // adapter, so RecyclerView does not rebind it back before the assertion reads its text.
        adapter.onBindViewHolder(card, 1);
        // The expected text is taken from the substituted offer's offerCode field, which is what
        // the plain card puts in category_description.
        assertEquals(other.offerCode, ((TextView) card.itemView.findViewById(R.id.category_description)).getText().toString());
        View food = row(2);
        assertEquals("FOOD & DRINK", ((TextView) food.findViewById(R.id.header_text_view)).getText().toString());
        // One toolbar tab a section.
        assertEquals(6, home.toolbarTabLayout.getTabCount());
    }

    @Test
    public void cardFetchesMissingDetailsThenOpensThemAndOpensCachedOnesAtOnce() throws Exception {
        // Row 2 is the FOOD & DRINK category; the click target is its first card's root layout.
        View firstCard = cards(row(2)).getChildAt(0).findViewById(R.id.root_layout);
        // The homepage gives partial details only, so the first tap fetches them (GET_OFFER_DETAILS).
        click(firstCard);
        // The first tap waits on a details request, so the test polls with peekStarted and only
        // then removes the intent to read its offer id.
        TestBackend.await(() -> peekStarted(OfferDetailsActivity.class));
        assertEquals("1001", shadowOf(context).getNextStartedActivity().getStringExtra("offer-id"));
        // Once the home has the stored details, a second tap opens them without a round trip.
        TestBackend.await(() -> !home.offerDetailsMap.get("1001").hasPartialData());
        click(firstCard);
        Intent second = shadowOf(context).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("1001", second.getStringExtra("offer-id"));
    }

    @Test
    public void cardOfAVenueOpensTheListOfItsEvents() throws Exception {
        // Row 3 is ENTERTAINMENT; its venue card sits at an index found at run time.
        RecyclerView cards = cards(row(3));
        CategoryModel entertainment = (CategoryModel) home.homeAdapter.items.get(3);
        // Walks the category's offers until one has region "3001"; if no offer matched, get would
        // run past the end and throw.
        int venue = 0;
        while (!((OfferRecord) entertainment.offers.get(venue)).region.equals("3001")) {
            venue++;
        }
        // Off-screen positions have no view holder, so the card is scrolled into view and the
        // looper idled before findViewHolderForAdapterPosition is called.
        cards.scrollToPosition(venue);
        shadowOf(Looper.getMainLooper()).idle();
        click(cards.findViewHolderForAdapterPosition(venue).itemView.findViewById(R.id.root_layout));
        Intent list = shadowOf(context).getNextStartedActivity();
        assertEquals(OfferDetailsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Shows at Salle Nord", list.getStringExtra("header-title-intent"));
        // The events reach the list screen as one serializable extra; this venue has exactly one.
        List events = (List) list.getSerializableExtra("list-intent");
        assertEquals(1, events.size());
    }

    @Test
    public void webOfferOpensItsPage() throws Exception {
        ViewPager2 pager = row(0).findViewById(R.id.spotlight_pager);
        // Switching pages without smooth scrolling lets a single looper idle settle the pager.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's only child is its internal RecyclerView, which is why the page holder can
        // be looked up by adapter position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.spotlight_image));
        // The web offer's intent is implicit and may come after other work, so the test waits
        // until the queue's next intent is an ACTION_VIEW.
        TestBackend.await(() -> {
            Intent next = shadowOf(context).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals("https://partner.example/stream", shadowOf(context).getNextStartedActivity().getDataString());
    }

    @Test
    public void seeAllOpensEveryOfferOfTheCategory() throws Exception {
        click(row(2).findViewById(R.id.seeall_btn));
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(AllOffersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FOOD & DRINK", intent.getStringExtra("category"));
        // is-auth is true because setUp stored a signed-in Auth.
        assertTrue(intent.getBooleanExtra("is-auth", false));

        // The list screen is built from the same intent the see-all button started.
        AllOffersActivity allOffers = Robolectric.buildActivity(AllOffersActivity.class, intent).setup().get();
        assertEquals("FOOD & DRINK", ((TextView) allOffers.findViewById(R.id.all_offers_title)).getText().toString());
        RecyclerView list = allOffers.findViewById(R.id.all_offers_recycler_view);
        // The category has two offers; tapping the second one opens the details of offer 1002.
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(1).findViewById(R.id.rootLayout));
        TestBackend.await(() -> peekStarted(OfferDetailsActivity.class));
        assertEquals("1002", shadowOf(context).getNextStartedActivity().getStringExtra("offer-id"));
    }

    @Test
    public void profilePillMarksNewNotificationsAndOpensProfileInboxAndFilters() {
        // The member has unread notifications ("newnotificationsavailable": "Y").
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_count_linear_layout).getVisibility());
        assertEquals("Welcome Alex!", ((TextView) activity.findViewById(R.id.profile_pill_title)).getText().toString());

        click(activity.findViewById(R.id.profile_pill_image));
        // Each assertStarted removes one intent from the queue, so the three clicks have to be
        // checked in this order.
        assertStarted(ProfileActivity.class);
        click(activity.findViewById(R.id.notification_layout));
        assertStarted(ContestNotificationActivity.class);
        click(activity.findViewById(R.id.homeFragment_filterIcon_imageView));
        assertStarted(FiltersActivity.class);
    }

    @Test
    public void quickLinksOpenContestWinnersAndGameHistory() throws Exception {
        // Row 5 is the links section, holding four links.
        RecyclerView links = row(5).findViewById(R.id.links_recycler_view);
        assertEquals(4, links.getAdapter().getItemCount());
        click(links.getChildAt(0).findViewById(R.id.link_root_layout));
        assertStarted(ContestWinnersActivity.class);
        click(links.getChildAt(1).findViewById(R.id.link_root_layout));
        assertStarted(GameHistoryActivity.class);
        // A link of another kind opens nothing from home.
        click(links.getChildAt(2).findViewById(R.id.link_root_layout));
        // The two earlier intents were already consumed, so an empty queue shows that the third
        // link started nothing.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void openingHomeShowsTheExpiringBenefitSetsTheNextCheckAndLeadsToItsCode() throws Exception {
        // The member's saved benefit (1002) has its code expire in three days (data: "today+3").
        TestBackend.await(() -> snackbar() != null);
        assertEquals("2 for 1 popcorn at Cinema Nord", snackbar().titleView.getText().toString());
        // It slides up to rest on the bottom edge, and a later layout pass leaves it there.
        snackbar().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View bottom = (View) snackbar().getParent();
        // The snackbar's top plus its translation must equal the parent's height minus its own
        // height, within one pixel.
        assertEquals(bottom.getHeight() - snackbar().getHeight(), snackbar().getTop() + snackbar().getTranslationY(), 1f);
        // The next check is set for 48 hours later.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(next);
        // Checks 47 hours rather than 48 to leave room for the time between scheduling and this
        // assertion: 47 * 3600_000 ms is 169,200,000 ms.
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis() + 47 * 3600_000L);

        click(snackbar());
        Intent code = shadowOf(context).getNextStartedActivity();
        assertEquals(PromoCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("POP2FOR1", code.getStringExtra("coupon-code"));
    }

    /**
     * The home list row at a position, scrolled into view, once the list has its sections (a late
     * sync may rebuild it meanwhile).
     */
    private View row(int position) throws Exception {
        // A late sync can rebuild the feed; waiting for all seven items keeps positions stable
        // before any lookup.
        TestBackend.await(() -> home.homeAdapter.items.size() == 7);
        home.homeRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // A null holder means the position is not laid out; the assertion message names the row.
        RecyclerView.ViewHolder holder = home.homeRecyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * The card list inside a category row.
     */
    private static RecyclerView cards(View row) {
        return row.findViewById(R.id.categories_recyclerView);
    }

    /**
     * Scans only the direct children of rootLayout and returns null while no reminder has been
     * added, which is what the await in the expiry test relies on.
     */
    private SnackbarView snackbar() {
        ViewGroup root = activity.findViewById(R.id.rootLayout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof SnackbarView) {
                return (SnackbarView) root.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Runs main-looper work posted by the click, such as a startActivity, before the caller
     * asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks at the next intent without removing it, and answers false for implicit intents that
     * have no component.
     */
    private boolean peekStarted(Class<?> type) {
        Intent next = shadowOf(context).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
    }

    /**
     * Removes the next intent from the queue; a null intent fails with the missing activity's
     * simple name.
     */
    private void assertStarted(Class<?> type) {
        Intent next = shadowOf(context).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /**
     * The loop body is empty: each call removes one intent until the queue returns null.
     */
    private void drainStartedActivities() {
        while (shadowOf(context).getNextStartedActivity() != null) {
        }
    }
}
