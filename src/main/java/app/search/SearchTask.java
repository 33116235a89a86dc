package app.search;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A typed place search of the Nearby screen (kind 1), run on the worker thread: the place is
 * looked up in Canada; on the main thread the partners near it are searched (search mode 4, with
 * the place marked by name), or, when no place is found, the no-results screen is shown.
 */
public final class SearchTask implements Runnable {
    public final String query;
    public final Handler resultHandler;
    public final WeakReference activityRef;
    public final WeakReference fragmentRef;
    public final int kind;

    public SearchTask(String query, Handler resultHandler, WeakReference activityRef, WeakReference fragmentRef, int kind) {
        this.query = query;
        this.resultHandler = resultHandler;
        this.activityRef = activityRef;
        this.fragmentRef = fragmentRef;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) activityRef.get();
        // The activity may be gone before the worker runs; then nothing is posted at all.
        if (activity == null) {
            return;
        }
        LatLng found = null;
        try {
            // Appending ", Canada" together with Locale.CANADA keeps the lookup inside Canada;
            // only the first match is asked for.
            List<Address> addresses = new Geocoder(activity, Locale.CANADA).getFromLocationName(query + ", Canada", 1);
            if (addresses != null && !addresses.isEmpty()) {
                found = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (Exception e) {
            // No geocoder answer counts as no place found.
        }
        final LatLng place = found;
        // The fragment is touched only on the handler's thread, never on the worker.
        resultHandler.post(() -> {
            NearbyFragment fragment = (NearbyFragment) fragmentRef.get();
            // The fragment may have been collected or detached while the geocoder ran.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // Having no partner list yet is handled like having no place: an empty result list
            // shows the no-results screen.
            if (place == null || fragment.partnerLocations == null) {
                fragment.onResultsReady(new ArrayList());
                return;
            }
            // These fields are set before the search starts, so it can center on the place and
            // mark it by its typed name.
            fragment.partnerCenter = place;
            fragment.targetLocation = place;
            fragment.locationName = query;
            fragment.requestNearbySearch(place, place, fragment.partnerLocations, fragment, 4);
        });
    }
}
