/*
 * Wires a NearbyFragment to its layout by finding each view field by id in the given root and
 * casting it to its declared type. The fields cover the map and its blur overlay, the toolbar, the
 * snapping list, the search view, the loading views and the no-results view. An absent or mistyped
 * view fails with the field name in the message. The current location button also gets a click
 * listener, and unbind is empty, so nothing is released here.
 */
package ca.dalnevan.mybenefits.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.views.SnappingRecyclerView;
import ca.dalnevan.mybenefits.views.VirginLoadingView;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;

import app.contest.ui.ActivityClickListener;

public class NearbyFragment_ViewBinding implements Unbinder {
    public NearbyFragment_ViewBinding(NearbyFragment nearbyFragment, View view) {
        nearbyFragment.mapBlur = (ImageView) Utils.findRequiredViewAsType(view, 2131362539, "field 'mapBlur'", ImageView.class);
        nearbyFragment.blurView = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, 2131362540, "field 'blurView'"), 2131362540, "field 'blurView'", RelativeLayout.class);
        nearbyFragment.toolbar = (VirginToolbarExtended) Utils.castView(Utils.findRequiredView(view, 2131363101, "field 'toolbar'"), 2131363101, "field 'toolbar'", VirginToolbarExtended.class);
        nearbyFragment.snappingRecyclerView = (SnappingRecyclerView) Utils.castView(Utils.findRequiredView(view, 2131362536, "field 'snappingRecyclerView'"), 2131362536, "field 'snappingRecyclerView'", SnappingRecyclerView.class);
        nearbyFragment.searchView = (NearbySearchView) Utils.castView(Utils.findRequiredView(view, 2131362549, "field 'searchView'"), 2131362549, "field 'searchView'", NearbySearchView.class);
        nearbyFragment.loadingView = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, 2131362548, "field 'loadingView'"), 2131362548, "field 'loadingView'", RelativeLayout.class);
        nearbyFragment.loadingSpinner = (VirginLoadingView) Utils.castView(Utils.findRequiredView(view, 2131362537, "field 'loadingSpinner'"), 2131362537, "field 'loadingSpinner'", VirginLoadingView.class);
        // The cast is to CustomMapView, so the layout must use that class at this id and not a
        // plain MapView.
        nearbyFragment.mapView = (CustomMapView) Utils.castView(Utils.findRequiredView(view, 2131362538, "field 'mapView'"), 2131362538, "field 'mapView'", CustomMapView.class);
        nearbyFragment.noResultsContainer = (NoNearbyResultsView) Utils.castView(Utils.findRequiredView(view, 2131362547, "field 'noResultsContainer'"), 2131362547, "field 'noResultsContainer'", NoNearbyResultsView.class);
        // The view is kept in a local because it is used twice: cast into the field and given a
        // click listener. Its message names both the field and useCurrentLocation.
        View currentLocationButton = Utils.findRequiredView(view, 2131362541, "field 'currentLocationButton' and method 'useCurrentLocation'");
        nearbyFragment.currentLocationButton = (ImageView) Utils.castView(currentLocationButton, 2131362541, "field 'currentLocationButton'", ImageView.class);
        // Clicks go through an ActivityClickListener built with this fragment and mode 3.
        currentLocationButton.setOnClickListener(new ActivityClickListener(nearbyFragment, 3));
    }

    @Override
    public void unbind() {
    }
}
