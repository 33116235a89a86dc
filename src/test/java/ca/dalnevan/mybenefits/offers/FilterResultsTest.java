package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;

import app.offers.OfferRecord;
import app.shared.DataCache;
import filters.FilterSelection;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Regional filters: provinces from the config, the cached offers that match, and an offer opened from them. */
@RunWith(RobolectricTestRunner.class)
public class FilterResultsTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app component's own cache, so what the services and screens save can be read here.
     */
    private final DataCache cache = VirginApplication.getComponent(context).getDataCache();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The start's config and its sync end before the member's session is stored.
        TestBackend.loadConfig(context);
        cache.save(new Auth().setMdn("4165550100").setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        // The home tab (where the profile pill opens the filters) keeps the feed's offers in the cache.
        Robolectric.buildActivity(HomeTabActivity.class, HomeTabActivity.createIntent(context)).setup();
        // The results screen filters the cached offers, so both the feed's items and the offer
        // indices must be cached before any filter is applied.
        TestBackend.await(() -> cache.getCached(DiscoverItemsList.class) != null
                && !((DiscoverItemsList) cache.getCached(DiscoverItemsList.class)).isEmpty()
                && cache.getCached(OfferIndices.class) != null);
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs now, while the backend is still up, and not in the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * A field because the await lambda below sets it; a lambda cannot assign a local.
     */
    private Intent details;

    /**
     * A RecyclerView creates view holders only after measure and layout, so
     * findViewHolderForAdapterPosition would return null without this pass. Exact specs of 1080 by
     * 1920 give the rows room to be bound.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void provinceFilterListsMatchingOffersAndOpensOne() throws Exception {
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, new Intent(context, FiltersActivity.class)).setup().get();
        RecyclerView provinces = filters.findViewById(R.id.rv_filters_provinces);
        layout(provinces);
        // "All" and the first six provinces of the thirteen in the config, until "see all".
        assertEquals(7, provinces.getAdapter().getItemCount());
        // Position 0 is "All", so position 2 is the second province. The intent below names it as
        // British Columbia.
        provinces.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The chosen chip is marked (bg_filter_tag_selected); the others keep the plain one.
        layout(provinces);
        TextView chosenChip = provinces.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tag_name);
        TextView otherChip = provinces.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tag_name);
        assertEquals(0xFFFFEBEE, ((GradientDrawable) chosenChip.getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, ((GradientDrawable) otherChip.getBackground().getCurrent()).getColor().getDefaultColor());
        filters.findViewById(R.id.btn_apply).performClick();

        // Apply starts the results screen and passes the chosen provinces as a serializable list
        // extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilterResultsActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<?> chosen = (ArrayList<?>) intent.getSerializableExtra("FILTERS_INFO_LIST");
        assertEquals("British Columbia", ((FilterSelection) chosen.get(0)).name);

        FilterResultsActivity results = Robolectric.buildActivity(FilterResultsActivity.class, intent).setup().get();
        RecyclerView offers = results.findViewById(R.id.rv_home);
        // The results load asynchronously. The list is read once it is visible and has at least
        // one item.
        TestBackend.await(() -> offers.getVisibility() == View.VISIBLE && offers.getAdapter().getItemCount() > 0);
        layout(offers);
        // Offers without regions match any province; the popcorn offer is for Quebec only.
        ArrayList<String> shown = new ArrayList<>();
        // The adapter's own list is in adapter order, so an index into shown is also an adapter
        // position (used below).
        for (Object offer : results.offersAdapter.offers) {
            shown.add(((OfferRecord) offer).region);
        }
        assertTrue(shown.toString(), shown.contains("1001") && !shown.contains("1002"));
        // 1005 is a web offer, which opens its page instead.
        String first = "1001";
        // The cached offer holds only the feed's part of its details: they are fetched, then opened.
        assertTrue(((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get(first).hasPartialData());
        offers.findViewHolderForAdapterPosition(shown.indexOf(first)).itemView.findViewById(R.id.rl_benefit_row).performClick();
        // Drains every queued start and keeps the last OfferDetailsActivity intent. The click may
        // start other screens first, and the details screen comes only after the fetch.
        TestBackend.await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (OfferDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
                    details = next;
                }
            }
            return details != null;
        });
        assertEquals(first, details.getStringExtra("offer-id"));
        // 0 is the default for a missing extra, so 7 shows the results screen set it.
        assertEquals(7, details.getIntExtra("previous-screen", 0));
    }
}
