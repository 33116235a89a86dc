package app.nearby;

import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import tasks.CacheType;

import app.shared.DataCallback;

/**
 * Data callback whose mode chooses between handling partner locations (0) and the profile (any
 * other value).
 */
public final class NearbyDataCallback implements DataCallback {
  public final int mode;
  public final NearbyFragment fragment;


  public NearbyDataCallback(NearbyFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public void onDataLoaded(Object data) {
    switch (mode) {
    // Handles the loaded partner locations.
    case 0:
      // The data is cast without a null check, so null data throws here.
      PartnerLocationList result = (PartnerLocationList) data;
      if (result.getAllLocations() == null || result.getAllLocations().isEmpty()) {
        // Nothing loaded, so request the locations instead.
        onDataMissing();
      } else {
        // Otherwise, store the available results and trigger a list refresh.
        fragment.partnerLocations = result.getAllLocations();
        // The hasListView flag ensures the first list search runs only once, and only after a
        // current location is known.
        if (fragment.currentLocation != null && !fragment.hasListView
                && !fragment.partnerLocations.isEmpty()) {
          fragment.hasListView = true;
          fragment.targetLocation = fragment.currentLocation;
          fragment.requestNearbySearch(fragment.targetLocation, fragment.targetLocation, fragment.partnerLocations, fragment,
              2);
        }
      }
      break;
    // Handles the loaded profile to provide the fragment with the user's city.
    default:
      Profile profileResult = (Profile) data;
      if (profileResult.city != null && !profileResult.city.isEmpty()) {
        // Update the current default location.
        fragment.locationName = (profileResult.city);
      }
      // If the current state is pending lookup, make sure to trigger search only if a location is
      // present, otherwise, enter location missing state.
      if (fragment.locationName != null && fragment.locationStatus == 3) {
          NearbyFragment.startSearch(fragment, fragment.locationName);
      } else if (fragment.locationStatus == 3) {
          // With no city, status 4 and view state 6 are set, then location permission and GPS
          // prompts follow.
          fragment.locationStatus = 4;
          fragment.setViewState(6);
          // The locationAllowed and searchPending flags keep the permission request and the GPS
          // dialog to one showing each.
          if (!fragment.hasLocationPermission() && !fragment.locationAllowed) {
              fragment.locationAllowed = true;
              fragment.permissionChecker.requestLocationPermission();
          }
          if (!fragment.isGpsEnabled() && !fragment.searchPending) {
              fragment.searchPending = true;
              fragment.buildLocationDialog(fragment.getActivity()).show();
          }
      }
      break;
    }
  }

  @Override
  public void onDataMissing() {
    switch (mode) {
    // Asks for a server fetch, at most once.
    case 0:
      // The pendingCount guard allows a single partner-location fetch, so repeated empty results
      // do not loop.
      if (fragment.pendingCount < 1) {
        NetworkService.startTask(fragment.getActivity(), CacheType.GET_ALL_PARTNER_LOCATIONS);
        fragment.pendingCount++;
      }
      break;
    // Marks the fragment as without default location due to missing profile data.
    default:
      // This repeats the no-city branch of onDataLoaded, so changes to one should be mirrored in
      // the other.
      if (fragment.locationStatus == 3) {
          fragment.locationStatus = 4;
          fragment.setViewState(6);
          // Trigger permission request if not granted
          if (!fragment.hasLocationPermission() && !fragment.locationAllowed) {
              fragment.locationAllowed = true;
              fragment.permissionChecker.requestLocationPermission();
          }
          if (!fragment.isGpsEnabled() && !fragment.searchPending) {
              fragment.searchPending = true;
              fragment.buildLocationDialog(fragment.getActivity()).show();
          }
      }
      break;
    }
  }
}
