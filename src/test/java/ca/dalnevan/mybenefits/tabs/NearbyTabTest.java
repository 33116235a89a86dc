package ca.dalnevan.mybenefits.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.nearby.PartnerLocationAdapter;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;

import app.shared.DataCache;

/**
 * Nearby (signed in, offers synced): the tab fetches every partner's locations, finds them near a typed
 * city or the current location on the map and in the list, and a partner opens its offers; an unknown
 * place shows "no results".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NearbyTabTest.PlayServicesPresent.class, NearbyTabTest.PlaceGeocoder.class},
        instrumentedPackages = "com.google.android.gms.common")
public class NearbyTabTest {

    /** A device with Play services, which the map needs. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // 0 is ConnectionResult.SUCCESS, so Play services count as available.
            return 0;
        }
    }

    /** The device's geocoder (a network service there): it knows Toronto and Montreal. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            // startsWith also matches names with more text after the city. Any other name returns
            // an empty list, which the tab shows as "no results".
            if (name.startsWith("Toronto")) {
                Address address = new Address(Locale.CANADA);
                address.setLatitude(43.6532);
                address.setLongitude(-79.3832);
                found.add(address);
            } else if (name.startsWith("Montreal")) {
                Address address = new Address(Locale.CANADA);
                address.setLatitude(45.5019);
                address.setLongitude(-73.5674);
                found.add(address);
            }
            return found;
        }
    }

    private TestBackend backend;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The loading spinner restarts itself for as long as it is shown, so frames come only as the
        // clock is moved on (await below), or idling would never end.
        ShadowChoreographer.setPaused(true);
        DataCache cache = VirginApplication.getComponent(context).getDataCache();
        // Saving Auth directly signs the member in without going through the sign-in screens.
        cache.save(new Auth().setAccountType(AccountType.POSTPAID).setMdn("4165550100").setToken("TK4165550100A")
                .setProfileId(101).setHasProfile(true));
        NetworkService.startSync(context, false);
        // Waits for the profile and for offers 1001 and 1002 to be cached, so the tab opens with
        // what the sync brings.
        TestBackend.await(() -> cache.getCached(Profile.class) != null && cache.getCached(OfferDetailsMap.class) != null
                && cache.getCached(OfferDetailsMap.class).get("1001") != null
                && cache.getCached(OfferDetailsMap.class).get("1002") != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cityShowsPartnersOnMapAndListAndAPartnerOpensItsOffers() throws Exception {
        NearbyFragment nearby = openNearby();
        View view = nearby.getView();
        // GET_ALL_PARTNER_LOCATIONS queued GET_LOCATIONS_BY_PARTNER_CODE for P100 and P200
        await(nearby, () -> nearby.partnerLocations != null && nearby.partnerLocations.size() == 5);
        PartnerLocationList stored = VirginApplication.getComponent(context).getDataCache().getCached(PartnerLocationList.class);
        assertEquals(5, stored.getAllLocations().size());

        search(view, "Toronto");
        await(nearby, () -> nearby.viewState == 2);
        // Four of the five stored locations are near Toronto. The fifth is the single Montreal
        // store found in searchWithOneStoreShowsIt, giving 4 + 1 = 5.
        assertEquals(4, nearby.markers.size());
        assertTrue(view.findViewById(R.id.nearby_map).isShown());

        // A frame passes before the member taps: the list grows to the height the map was laid out at.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        ((TextView) view.findViewById(2131363013)).performClick(); // the toolbar's list button
        // The list button switches the state at once, before any frame runs.
        assertEquals(3, nearby.viewState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list grows to full height
        RecyclerView list = view.findViewById(R.id.nearby_list);
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The start is recorded on the application's shadow, where the intent is taken from.
        Intent offer = shadowOf(context).getNextStartedActivity(); // Corner Café's one offer in the app
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1001", offer.getStringExtra("offer-id"));
    }

    @Test
    public void searchWithOneStoreShowsIt() throws Exception {
        NearbyFragment nearby = openNearby();
        View view = nearby.getView();
        await(nearby, () -> nearby.partnerLocations != null && nearby.partnerLocations.size() == 5);

        search(view, "Montreal");
        await(nearby, () -> nearby.viewState == 2);
        assertEquals(1, nearby.markers.size());
        // The one Montreal marker is this store, first in the list.
        assertEquals("1500 Rue Sainte-Catherine O", nearest(view));
    }

    @Test
    public void unknownPlaceShowsNoResultsAndCurrentLocationFindsPartners() throws Exception {
        // Permission and both providers are set before the tab opens, so they are in place from
        // the start.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        NearbyFragment nearby = openNearby();
        View view = nearby.getView();
        // Only the fetch is awaited here, since the count plays no part for an unknown place.
        await(nearby, () -> nearby.partnerLocations != null);

        search(view, "Atlantis");
        await(nearby, () -> nearby.viewState == 7);
        TextView title = view.findViewById(R.id.nearby_no_results_title);
        assertTrue(title.isShown());
        // Compared with the app's own translation, so the check holds whatever text is configured.
        assertEquals(VirginApplication.getComponent(context).getSettings().getTranslation("nearby_results_no_offers"), title.getText().toString());

        view.findViewById(2131363008).performClick(); // change location
        view.findViewById(R.id.nearby_search_use_location_button).performClick();
        // The location is simulated only after the tab turned my-location on, so the update comes
        // after that.
        await(nearby, () -> nearby.myLocationEnabled);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(43.6500);
        here.setLongitude(-79.3830);
        shadowOf(locationManager).simulateLocation(here);
        // the partners are found again around the member, nearest first
        await(nearby, () -> nearby.currentLocation != null && nearby.viewState == 2
                && "100 King St W".equals(nearest(view)) && nearby.markers.size() == 4);
    }

    private static String nearest(View view) {
        RecyclerView list = view.findViewById(R.id.nearby_list);
        // Returns null until the list has an adapter, so awaits keep polling instead of failing.
        return list.getAdapter() == null ? null
                : ((PartnerLocation) ((PartnerLocationAdapter) list.getAdapter()).items.get(0)).address;
    }

    /** As TestBackend.await, with the clock moved on a frame each turn (the Choreographer is paused). */
    private static void await(NearbyFragment f, java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Services the app started run here, so the sync and location fetches progress between
            // frames.
            TestBackend.runStartedServices();
            // 17 ms is about one frame at 60 Hz (16.7 ms). The paused Choreographer delivers
            // frames only as the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            if (condition.getAsBoolean()) {
                return;
            }
            // Sleeping between turns gives the backend's threads time to answer.
            Thread.sleep(20);
        }
        // The failure message carries the view state and marker count to show where it stopped.
        throw new AssertionError("condition not met in 30 s: state " + f.viewState + ", " + f.markers.size() + " markers");
    }

    private NearbyFragment openNearby() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.NEARBY);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        // One frame lets the tab's fragment attach to the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        return (NearbyFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The change-location button, a place typed, then Enter. */
    private static void search(View view, String place) {
        view.findViewById(2131363008).performClick();
        NearbySearchView search = view.findViewById(R.id.nearby_search);
        search.setSearchText(place);
        // Only the key-up of Enter is sent, and that alone starts the search.
        search.getSearchInputView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
