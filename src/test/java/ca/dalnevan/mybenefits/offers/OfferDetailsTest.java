package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;

import app.offers.ui.Offer;
import navigation.HomeTab;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offer details: opening an offer, sharing it, finding it nearby, and the list of a group's offers. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app loads its config (texts, styles) at start, before any offer is opened.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // The config is cached before the session is stored, in the order the app starts.
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Builds the details screen and waits until its title has text, which marks the offer as
     * loaded.
     */
    private OfferDetailsActivity open(String offerId) throws Exception {
        Intent intent = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", offerId);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(2131362619);
        TestBackend.await(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * Pops one queued start, or null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void offerIdOpensItsDetailsAndBackLeadsWhereItCameFrom() throws Exception {
        Intent intent = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", "1001").putExtra("previous-screen", 1);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(2131362619);
        // The title is filled only after the details arrive, so the test waits on its text.
        TestBackend.await(() -> title.getText().toString().contains("Free coffee"));
        assertTrue(title.getText().toString().contains("Corner"));
        // Opened from home (previous screen 1), its back button returns home.
        activity.findViewById(2131361916).performClick();
        // The back click starts the screen directly, so its intent is the next queued one.
        assertEquals(HomeTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheOfferTextAndFindOpensNearbyOnThePartner() throws Exception {
        OfferDetailsActivity activity = open("1001");
        activity.findViewById(2131362596).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. The shared text is read from that
        // inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("coffee") && text.contains("https://"));

        // Runs what the share click posted before the next click, so its work does not mix with
        // the nearby start.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(2131362593).performClick();
        Intent nearby = nextStarted();
        assertEquals(HomeTabActivity.class.getName(), nearby.getComponent().getClassName());
        // Nearby opens the home screen on its NEARBY tab, filtered to the offer's partner code.
        assertEquals(HomeTab.NEARBY, nearby.getSerializableExtra(HomeTabActivity.EXTRA_DEFAULT_TAB));
        assertEquals("P100", nearby.getStringExtra("partner-code-filter-intent"));
    }

    @Test
    public void groupListShowsItsOffersAndOpensOne() throws Exception {
        // The details the list is built from, fetched as the app fetches them.
        NetworkService.startGetOfferDetails(context, "1001");
        NetworkService.startGetOfferDetails(context, "1002");
        TestBackend.await(() -> {
            OfferDetailsMap map = VirginApplication.getComponent(context).getDataCache().getCached(OfferDetailsMap.class);
            return map != null && map.get("1001") != null && map.get("1002") != null;
        });
        OfferDetailsMap map = VirginApplication.getComponent(context).getDataCache().getCached(OfferDetailsMap.class);
        ArrayList<Offer> offers = new ArrayList<>();
        offers.add(new Offer(map.get("1001"), null, false));
        offers.add(new Offer(map.get("1002"), null, false));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch starts the list through host, and its intent is then taken off the queue to build
        // the screen.
        OfferDetailsListActivity.launch(host, offers, "Corner Café", map.get("1001").getStartDate(),
                map.get("1001").getEndDate(), null, "LIST", null, null);
        Intent intent = nextStarted();
        OfferDetailsListActivity list = Robolectric.buildActivity(OfferDetailsListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(2131362613);
        // Measure specs of 0 are UNSPECIFIED with size 0. The layout that follows gives the rows
        // their bounds, so view holders exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Position 1 is the second offer added, 1002.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = nextStarted();
        assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("offer-id"));
        // 0 is the default for a missing extra, so 6 shows the list screen set it.
        assertEquals(6, details.getIntExtra("previous-screen", 0));
    }
}
