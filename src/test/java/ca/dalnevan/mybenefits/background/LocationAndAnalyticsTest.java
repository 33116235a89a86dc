package ca.dalnevan.mybenefits.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.adobe.marketing.mobile.Edge;

import java.util.List;
import java.util.Map;

import location.GeolocationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Location: a BaseActivity asks for updates for GeolocationHelper only when permitted, and an update
 * gives the stored partner locations their distance, nearest first. Analytics: page views reach the
 * Adobe Edge stand-in and button events the Google Analytics tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAndAnalyticsTest {

    private TestBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // GPS enabled so a request is accepted; whether one is made then rests on the permission
        // alone.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Pending main-thread work, such as location callbacks, runs while the screens are still
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void permittedUpdatesGiveThePartnerLocationsTheirDistanceNearestFirst() throws Exception {
        // Granted before any screen starts, since the permission is checked when the screen
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (String partner : new String[] {"P100", "P200"}) {
            app.startService(new Intent(app, NetworkService.class)
                    .putExtra("task-type", "GET_LOCATIONS_BY_PARTNER_CODE").putExtra("Params.PartnerCode", partner));
        }
        TestBackend.await(() -> {
            PartnerLocationList list = (PartnerLocationList) VirginApplication.getComponent(app).getDataCache().getCached(PartnerLocationList.class);
            // 5 is the total the local backend returns for P100 and P200 together.
            return list != null && list.getAllLocations().size() == 5;
        });
        // Started only once the locations are cached, so GeolocationHelper gets all 5.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        GeolocationHelper helper = (GeolocationHelper) VirginApplication.getComponent(app).geolocationHelper.get();
        TestBackend.await(() -> helper.partnerLocations != null && helper.partnerLocations.size() == 5);

        // Montreal, 45.50, -73.57.
        Location montreal = new Location(LocationManager.NETWORK_PROVIDER);
        montreal.setLatitude(45.50);
        montreal.setLongitude(-73.57);
        shadowOf(locationManager).simulateLocation(montreal);
        shadowOf(Looper.getMainLooper()).idle();

        List<PartnerLocation> nearestFirst = helper.partnerLocations;
        assertEquals("P200", nearestFirst.get(0).partnerCode);
        // Distances are in metres: the nearest within 2 km, the farthest beyond 400 km.
        assertTrue(nearestFirst.get(0).distance < 2_000);
        assertTrue(nearestFirst.get(4).distance > 400_000);
    }

    @Test
    public void withoutThePermissionNoUpdatesAreRequested() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // No permission was granted, which Robolectric denies by default, so no listener may be
        // registered.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void pageViewsAndButtonEventsReachTheirAnalytics() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The page name is read at xdm.web.webPageDetails.name.
        assertTrue(Edge.sentEvents.stream().anyMatch(event ->
                "member benefits:welcome".equals(((Map) ((Map) event.xdm.get("web")).get("webPageDetails")).get("name"))));

        welcome.findViewById(R.id.skip_button).performClick();
        // get(0) is the first hit recorded, so the skip click must send the first event.
        Map<String, String> hit = ((VirginApplication) app).tracker.sentHits.get(0);
        // &ec, &ea and &cd are the Google Analytics event category, event action and screen name.
        assertEquals("Onboarding", hit.get("&ec"));
        assertEquals("Hook me UP", hit.get("&ea"));
        assertEquals("Welcome", hit.get("&cd"));
    }
}
