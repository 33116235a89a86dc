package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import app.shared.DataCache;
import app.shared.DataCallback;

import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.models.PartnerLocationList;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sorting.SortComparator;

/**
 * Holds the context, the data cache it subscribes to and the LocationManager whose updates
 * BaseActivity requests for it.
 */
public final class GeolocationHelper implements LocationListener, DataCallback {

    public final Context context;
    public final DataCache registry;
    public final LocationManager locationManager;
    // The stored partner locations, for the nearest-location text of the home offers.
    public List<PartnerLocation> partnerLocations;

    public GeolocationHelper(Context context, DataCache registry, LocationManager locationManager) {
        this.context = context;
        this.registry = registry;
        this.locationManager = locationManager;
    }

    /**
     * A location update gives the stored partners their distances from the user, nearest first.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Updates arriving before the partner locations load are ignored.
        if (partnerLocations == null) {
            return;
        }
        // The sort runs on a copy and is swapped in after, so a holder of the old list never sees
        // it reordered; distances do change on the shared objects.
        List<PartnerLocation> locations = new ArrayList<>(partnerLocations);
        // Each stored location gets its distance from the user, nearest first, for the home offers.
        LatLng user = new LatLng(location.getLatitude(), location.getLongitude());
        for (PartnerLocation partnerLocation : locations) {
            partnerLocation.distance = PartnerLocation.getDistance(partnerLocation.location, user);
        }
        Collections.sort(locations, new SortComparator(8));
        partnerLocations = locations;
    }

    @Override
    public void onDataLoaded(Object obj) {
        // Replaces the list; it stays unsorted until the next location update.
        partnerLocations = ((PartnerLocationList) obj).getAllLocations();
    }

    @Override
    public void onDataMissing() {
    }
}
