/*
 * Shows partner locations near a chosen point, both as map markers and as a snapping list, and
 * switches between map, list, change-location and no-results screens. onViewCreated reads intent
 * extras and checks Play services. onSessionReady starts location updates, requests the map and
 * loads partner and profile data. Searches go through requestNearbySearch or startSearch, which
 * post tasks to the worker handler of handlerHelper. Results come back through onResultsReady,
 * which rebuilds the markers and the adapter, selects a marker according to searchMode, frames the
 * camera and picks the next view state. setViewState first undoes the old state's views, then
 * shows the new state's views.
 */
package ca.dalnevan.mybenefits.nearby;

import app.util.ProfileSwitchListener;

import app.nearby.SystemConfigCallback;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.views.SnappingRecyclerView;
import ca.dalnevan.mybenefits.views.VirginLoadingView;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.shared.AnalyticsTracker;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.DataCache;
import app.shared.LocalizedStrings;

import app.widgets.PageSelectedCallback;

import app.nearby.CameraChangeWatcher;
import app.nearby.CameraZoomOnLoad;
import app.nearby.DialogActionListener;
import app.nearby.DistanceFilterTask;
import app.nearby.ListResultCallback;
import app.nearby.NearbyDataCallback;
import app.nearby.NearbyLocationListener;
import app.nearby.OfferIndicesCallback;

import app.offers.ViewClickHandler;

import app.geo.CanadianPlaceNames;
import app.geo.PlayStoreClickListener;

import androidx.appcompat.app.AlertDialog;


import app.common.DialogFactory;

import app.listeners.DismissClickListener;

import listeners.ToolbarClickListener;

import util.StringBuilders;

import app.events.EventBus;

import animation.ListHeightAnimation;

import app.search.SearchTask;

import app.map.BoundsCameraCallback;

import app.permissions.PermissionChecker;

import app.grants.PermissionHelper;

import app.requests.PermissionRequester;

import androidx.core.content.ContextCompat;

public class NearbyFragment extends BaseFragment
    implements OnMapReadyCallback, ListResultCallback, SystemConfigCallback, PageSelectedCallback {
  public static final int INITIAL_STATE = 0;
  /**
   * Refilled in onResume from the cached DiscoverItemsList while holding the list's own lock, and
   * handed to the no-results view as its offerItems.
   */
  public final ArrayList discoverItems;
  /**
   * Markers for the current results, added in result-list order so that a list page position can
   * index this list; cleared and rebuilt on every non-empty result.
   */
  public final ArrayList markers = new ArrayList<>();
  /**
   * Any callbacks or messages still pending on this handler are dropped in onDestroy.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Supplies the workerHandler that SearchTask and DistanceFilterTask are posted to, and the
   * resultHandler those tasks are given for delivering their output.
   */
  public final ProfileSwitchListener handlerHelper = new ProfileSwitchListener(19);
  /**
   * Registered on the event bus in onResume and unregistered in onPause, so it only receives
   * events while the fragment is resumed.
   */
  public final LocationUpdateListener lifecycleListener =
      new LocationUpdateListener(this);
  /**
   * Handles permission results for request code 1 and is the requester used by onStart and
   * useCurrentLocation.
   */
  public final PermissionChecker permissionChecker = new PermissionChecker(this, 0);
  /**
   * Passed to DataCache.loadAsync for PartnerLocationList in registerDataListeners;
   * profileCallback below is passed for Profile in the same way.
   */
  public final NearbyDataCallback partnerLocationCallback = new NearbyDataCallback(this, 0);
  public final NearbyDataCallback profileCallback = new NearbyDataCallback(this, 1);
  /**
   * These views are injected by ButterKnife in onCreateView and are null before that call.
   */
  @BindView(2131362548) RelativeLayout loadingView;
  @BindView(2131362547) NoNearbyResultsView noResultsContainer;
  @BindView(2131362549) NearbySearchView searchView;
  @BindView(2131362538) CustomMapView mapView;
  @BindView(2131362541) ImageView currentLocationButton;

  @BindView(2131362540) RelativeLayout blurView;
  @BindView(2131362539) ImageView mapBlur;
  @BindView(2131362537) VirginLoadingView loadingSpinner;
  @BindView(2131363101) VirginToolbarExtended toolbar;
  @BindView(2131362536) SnappingRecyclerView snappingRecyclerView;
  /**
   * Set by requestNearbySearch and startSearch before a task is posted; onResultsReady reads it to
   * choose the no-results state, which marker to select and how to frame the map.
   */
  public int searchMode;
  /**
   * Current screen code. setViewState compares against it to skip repeated transitions;
   * showListView writes it directly.
   */
  public int viewState;
  /**
   * 5 at construction; onSessionReady sets 2 when a location is usable and 3 otherwise;
   * onFlagsChanged sets 3; onMapReady sets 1 for an intent start location and enables my-location
   * only when this is 2.
   */
  public int locationStatus;
  public boolean searchPending;
  /**
   * Read from the intent and passed as the query string to DistanceFilterTask.
   */
  public String partnerCodeFilter;
  /**
   * This field and the next three come from intent extras and are only sent to AnalyticsTracker.
   */
  public String benefitName;
  public String benefitCategory;
  public String benefitSubCategory;
  public String benefitFeatureArea;
  /**
   * Read from the intent; the first non-empty result opens the list view and then clears this
   * flag, so only that one result does so.
   */
  public boolean openListOnStart;
  public DataCache dataManager;
  public EventBus listenerRegistry;
  /**
   * Extra marker for the searched place (modes 2 and 3). It is removed before each result sets up
   * a new selection, and fitMapBounds prefers it over currentLocation.
   */
  public Marker currentLocationMarker;
  /**
   * While null, useCurrentLocation asks for permission instead of searching, and fitMapBounds
   * cannot fall back to it.
   */
  public LatLng currentLocation;
  public String locationName;
  /**
   * Guards getMapAsync so the map is requested once per instance, even though
   * registerDataListeners can run several times.
   */
  public boolean mapRequested;
  public Marker selectedMarker;
  public LatLng partnerCenter;
  /**
   * Position of the marker that was selected before a rebuild; a mode 5 result reselects the new
   * marker at an equal position and then clears this.
   */
  public LatLng pendingPosition;
  public LocationManager locationManager;
  public NearbyLocationListener locationListener;
  public boolean locationAllowed;
  /**
   * Full set of partner locations handed to the distance filter; while null, onMapReady shows
   * state 7 and useCurrentLocation falls back to the permission request.
   */
  public List partnerLocations;
  /**
   * True only when the Play services check in onViewCreated returned 0; gates every lifecycle call
   * forwarded to mapView.
   */
  public boolean mapEnabled;
  public boolean myLocationEnabled;
  public boolean hasListView;
  public LatLng targetLocation;
  /**
   * Center of the most recent requestNearbySearch call.
   */
  public LatLng requestCenter;
  /**
   * Computed in onViewCreated as the list's layout height minus a dimension resource; the list
   * animates back to this height when it leaves the list state.
   */
  public int listHeight;
  /**
   * Makes the wide initial camera move in onMapReady happen only once, so a later map callback
   * keeps the user's camera.
   */
  public boolean firstCameraMove;
  public int pendingCount;
  public boolean mapShown;
  public LatLng startLocation;
  /**
   * Size of the last non-empty result; when it is 1, analytics calls include the benefit name,
   * category and feature area.
   */
  public int resultCount;
  /**
   * Null until onMapReady; until then addMarker returns null and fitMapBounds does nothing.
   */
  public GoogleMap googleMap;

  /**
   * Starting codes: search mode 1, view state 1 and location status 5 until onSessionReady or
   * onMapReady changes them.
   */
  public NearbyFragment() {
    searchMode = 1;
    viewState = 1;
    locationStatus = 5;
    searchPending = false;
    openListOnStart = false;
    myLocationEnabled = false;
    hasListView = false;
    firstCameraMove = true;
    pendingCount = 0;
    startLocation = null;
    resultCount = 0;
    discoverItems = new ArrayList();
  }

  /**
   * Static entry for a text search. Null or empty queries are ignored. The no-results states 5–7
   * are reset to state 1, mode 4 is recorded, and then a SearchTask is posted. The activity and
   * the fragment are passed through weak references, so the queued task does not keep them
   * reachable.
   */
  public static void startSearch(NearbyFragment fragment, String query) {
    if (query == null || query.isEmpty()) {
      return;
    }
    fragment.searchView.setVisibility(View.GONE);
    int state = fragment.viewState;
    if (state == 7 || state == 5 || state == 6) {
      fragment.setViewState(1);
    }
    fragment.searchMode = 4;
    Activity activity = fragment.getActivity();
    ProfileSwitchListener helper = fragment.handlerHelper;
    WeakReference reference = new WeakReference<>(activity);
    WeakReference reference1 = new WeakReference<>(fragment);
    ((Handler) helper.workerHandler).post(
        new SearchTask(query, (Handler) helper.resultHandler, reference, reference1, 1));
  }

  /**
   * Uses the focused view's window token, so nothing happens when no view in the activity has
   * focus.
   */
  public final void hideKeyboard() {
    View currentFocus = getActivity().getCurrentFocus();
    if (currentFocus != null) {
      InputMethodManager systemService =
          (InputMethodManager) getActivity().getSystemService("input_method");
      if (systemService != null) {
        systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
      }
    }
  }

  /**
   * Returns without registering when fine location is not granted (0 means granted). The listener
   * is created once and reused, so repeated calls register the same object. A 0 ms interval and a
   * 0 m distance ask the network provider for every update.
   */
  public final void startLocationUpdates() {
    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
        != 0) {
      return;
    }
    if (locationListener == null) {
      locationListener = new NearbyLocationListener(this);
    }
    locationManager.requestLocationUpdates("network", 0L, 0.0F, locationListener);
  }

  /**
   * Safe to call repeatedly: the map is requested only once, but both data loads are started on
   * every call and report back through the two callback fields.
   */
  public final void registerDataListeners() {
    if (!mapRequested) {
      mapView.getMapAsync(this);
      mapRequested = true;
    }
    DataCache dataManager = this.dataManager;
    dataManager.loadAsync(PartnerLocationList.class, partnerLocationCallback);
    dataManager.loadAsync(Profile.class, profileCallback);
  }

  /**
   * Also used when leaving state 3, to restore the title and buttons that the change-location
   * screen replaced.
   */
  public final void setupToolbar() {
    toolbar.setTitle(getTranslation("menu_nearby_title"));
    toolbar.setActionButton(2131231263);
    toolbar.setActionButtonContentDesc(getString(2131952469));
    toolbar.setActionButtonOnClickListener(new ViewClickHandler(this, 2));
    toolbar.setTextButton(getTranslation("nearby_button_list"));
    toolbar.getTextButton().setTextColor(getResources().getColor(2131100772));
    toolbar.setTextButtonTextPrimary();
    toolbar.setTextButtonOnClickListener(new ViewToggleClickListener(this));
  }

  public final boolean hasLocationPermission() {
    return ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
        == 0;
  }

  public final boolean isGpsEnabled() {
    return locationManager.isProviderEnabled("gps");
  }

  /**
   * Does nothing when there are no markers, that is, no results to list. The layout switches to
   * vertical orientation (1), and the list grows to the map's measured height over 500 ms. The
   * toolbar button then offers a way back to the map.
   */
  public final void showListView() {
    if (markers.isEmpty()) {
      return;
    }
    mapView.setVisibility(View.GONE);
    currentLocationButton.setVisibility(View.GONE);
    viewState = 3;
    mapShown = false;
    if (resultCount == 1) {
      AnalyticsTracker.trackNearby(benefitName, benefitCategory, null, benefitFeatureArea, "list");
    } else {
      AnalyticsTracker.trackNearby(null, null, null, null, "list");
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(1);
    snappingRecyclerView.setLayoutManager(layoutManager);
    int measuredHeight = mapView.getMeasuredHeight();
    SnappingRecyclerView snappingRecyclerView = this.snappingRecyclerView;
    Animation animation = new ListHeightAnimation(snappingRecyclerView, measuredHeight);
    animation.setDuration(500L);
    snappingRecyclerView.startAnimation(animation);
    toolbar.setTextButton(getTranslation("nearby_button_map"));
    toolbar.setTextButtonTextAlt();
  }

  /**
   * Returns null while the map is not ready; onResultsReady only stores non-null markers.
   */
  public final Marker addMarker(LatLng position, int iconResource, String title) {
    if (googleMap != null) {
      MarkerOptions options =
          new MarkerOptions().title(title).position(position).draggable(false)
              .icon(BitmapDescriptorFactory.fromResource(iconResource));
      return googleMap.addMarker(options);
    }
    return null;
  }

  /**
   * Selecting the already selected marker is a no-op. Otherwise the previous marker gets back the
   * icon onResultsReady gives to new markers, and the new marker gets the selected icon.
   */
  public final void selectMarker(Marker marker) {
    if (marker.equals(selectedMarker)) {
      return;
    }
    Marker previous = selectedMarker;
    if (previous != null) {
      previous.setIcon(BitmapDescriptorFactory.fromResource(2131231099));
    }
    selectedMarker = marker;
    marker.setIcon(BitmapDescriptorFactory.fromResource(2131231098));
  }

  public final void trackMapView() {
    if (resultCount == 1) {
      AnalyticsTracker.trackNearby(benefitName, benefitCategory, null, benefitFeatureArea, "map");
      return;
    }
    AnalyticsTracker.trackNearby(null, null, null, null, "map");
  }

  /**
   * Repeats of the current state return early. The first switch undoes the views of the previous
   * state, and the second switch shows the views of the new state. Both switch on
   * StringBuilders.ordinal of the state, so the case labels are those ordinal results.
   */
  public final void setViewState(int state) {
    int previousState = viewState;
    if (state == previousState) {
      return;
    }
    viewState = state;
    switch (StringBuilders.ordinal(previousState)) {
      case 0:
        mapView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        toolbar.setTextButtonEnabled(true);
        break;
      case 1:
        snappingRecyclerView.setVisibility(View.GONE);
        break;
      // Leaving the list: the layout goes back to horizontal (0) and the list animates back down
      // to listHeight.
      case 2:
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(0);
        snappingRecyclerView.setLayoutManager(layoutManager);
        int height = listHeight;
        SnappingRecyclerView snappingRecyclerView = this.snappingRecyclerView;
        Animation animation = new ListHeightAnimation(snappingRecyclerView, height);
        animation.setDuration(500L);
        snappingRecyclerView.startAnimation(animation);
        snappingRecyclerView.setVisibility(View.GONE);
        break;
      case 3:
        setupToolbar();
        searchView.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
        blurView.setVisibility(View.GONE);
        break;
      // Leaving a no-results screen drops the offer data that was loaded into the view.
      case 4:
      case 5:
      case 6:
        NoNearbyResultsView view = noResultsContainer;
        view.offerIndices = null;
        view.offerDetailsMap = null;
        view.setVisibility(View.GONE);
        toolbar.updateButtonVisibility(false, false);
        break;
    }

    switch (StringBuilders.ordinal(viewState)) {
      case 0:
        mapView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        break;
      // My-location is turned on only when GPS is on, permission is granted and it is not already
      // on.
      case 1, 2:
        mapView.setVisibility(View.VISIBLE);
        if (isGpsEnabled() && hasLocationPermission()) {
          if (!myLocationEnabled) {
            enableMyLocation();
          }
        }
        snappingRecyclerView.setVisibility(View.VISIBLE);
        break;
      // Change-location screen: the toolbar becomes a cancel action, the search field is cleared
      // and focused, and the soft keyboard is requested for it.
      case 3:
        mapView.setVisibility(View.GONE);
        toolbar.setTitle(getTranslation("nearby_change_location_header"));
        toolbar.updateButtonVisibility(true, false);
        toolbar.setTextButton(getTranslation("nearby_change_location_button_cancel"));
        toolbar.setTextButtonTextDefault();
        toolbar.setTextButtonOnClickListener(new ToolbarClickListener(this, 6));
        AnalyticsTracker.trackNearby(benefitName,
            benefitCategory,
            benefitSubCategory,
            benefitFeatureArea,
            "change location");
        searchView.setVisibility(View.VISIBLE);
        searchView.setSearchText("");
        View searchInputView = searchView.getSearchInputView();
        if (searchInputView != null) {
          searchInputView.requestFocus();
          InputMethodManager systemService =
              (InputMethodManager) getActivity().getSystemService("input_method");
          if (systemService != null) {
            systemService.showSoftInput(searchInputView, 1);
          }
        }
        currentLocationButton.setVisibility(View.GONE);
        break;
      // The title and help text depend on the ordinal code: 5 and 6 each get their own pair, and
      // any other code gets the generic none-found pair. Offer indices are then loaded
      // asynchronously into the view when a data cache exists.
      case 4, 5, 6:
        mapView.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);
        NoNearbyResultsView view = noResultsContainer;
        LocalizedStrings strings = VirginApplication.component.getSettings();
        DataCache dataCache = dataManager;
        ArrayList list = discoverItems;
        int code = StringBuilders.ordinal(viewState);
        if (code != 5) {
          if (code != 6) {
            view.noResultsTitle.setText(strings.getTranslation("nearby_results_none"));
            view.noResultsHelpText.setText(strings.getTranslation("nearby_results_non_subtitle"));
          } else {
            view.noResultsTitle.setText(strings.getTranslation("nearby_results_no_offers"));
            view.noResultsHelpText.setText(strings.getTranslation("nearby_results_no_offers_subtitle"));
          }
        } else {
          view.noResultsTitle.setText(strings.getTranslation("nearby_results_location_bad"));
          view.noResultsHelpText.setText(strings.getTranslation("nearby_results_enable_gps"));
        }
        view.offerItems = (ArrayList) list;
        view.setVisibility(View.VISIBLE);
        view.sourceName = strings.getTranslationOrResource(2131952222, "offer_online");
        if (dataCache != null) {
          dataCache.loadAsync(OfferIndices.class, new OfferIndicesCallback(view, dataCache));
        }
        toolbar.updateButtonVisibility(false, true);
        currentLocationButton.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public final void onResultsReady(ArrayList list) {
    list.toString();
    // No results: the no-results screen depends on the search
    // mode: mode 1 goes to state 5, modes 2 and 3 go to state 7, and other modes return with
    // nothing changed.
    if (list.isEmpty()) {
      int code = StringBuilders.ordinal(searchMode);
      if (code != 1) {
        if (code != 2 && code != 3) {
          return;
        }
        setViewState(7);
        AnalyticsTracker.trackNearby(benefitName,
            benefitCategory,
            benefitSubCategory,
            benefitFeatureArea,
            "no benefits");
        return;
      }
      setViewState(5);
      AnalyticsTracker.trackNearby(benefitName,
          benefitCategory,
          benefitSubCategory,
          benefitFeatureArea,
          "no benefits");
      return;
    }

    // Old markers are removed from the map before new ones are added. The selected marker's
    // position is saved first, so a mode 5 result can reselect the same place.
    ArrayList markers = this.markers;
    for (Marker marker : (ArrayList<Marker>) markers) {
      marker.remove();
    }
    markers.clear();
    Marker marker = selectedMarker;
    if (marker != null) {
      pendingPosition = marker.getPosition();
    }
    selectedMarker = null;
    resultCount = list.size();
    SnappingRecyclerView snappingRecyclerView = this.snappingRecyclerView;
    // A new adapter is built for every result, and this fragment is added as a snap listener so
    // that page changes reach onPageSelected.
    snappingRecyclerView.removeAllViews();
    PartnerLocationAdapter adapter =
        new PartnerLocationAdapter(list, dataManager, VirginApplication.component.getSettings(),
            getActivity(), benefitFeatureArea, this);
    snappingRecyclerView.setAdapter(adapter);
    snappingRecyclerView.snapListeners.add(this);
    snappingRecyclerView.setVisibility(View.VISIBLE);
    // One marker per result, in list order, titled with the partner name.
    for (PartnerLocation location : (ArrayList<PartnerLocation>) list) {
      Marker created = addMarker(location.location, 2131231099, location.partnerName);
      if (created != null) {
        markers.add(created);
      }
    }

    // Selection depends on the mode. Code 1 needs a known currentLocation. Codes 2 and 3 add a
    // marker at partnerCenter titled locationName. Code 4 only removes the location marker. In
    // each of these, the first marker is selected and the bounds are fitted. Code 5 reselects the
    // saved position.
    int code = StringBuilders.ordinal(searchMode);
    if (code != 1) {
      if (code != 2 && code != 3) {
        if (code != 4) {
          if (code == 5) {
            LatLng lng = pendingPosition;
            if (lng != null) {
              Iterator iterator = markers.iterator();
              Marker found;
              // Linear search for a marker at exactly the saved position; when none matches, found
              // ends as null and nothing is reselected, but pendingPosition is still cleared.
              do {
                if (!iterator.hasNext()) {
                  found = null;
                  break;
                }
                found = (Marker) iterator.next();
              } while (!found.getPosition().equals(lng));
              pendingPosition = null;
              if (found != null) {
                selectMarker(found);
                snappingRecyclerView.scrollToPosition(markers.indexOf(selectedMarker));
              }
            }
          }
        } else if (!markers.isEmpty()) {
          Marker old = currentLocationMarker;
          if (old != null) {
            old.remove();
          }
          currentLocationMarker = null;
          selectMarker((Marker) markers.get(0));
          fitMapBounds();
        }
      } else if (!markers.isEmpty()) {
        Marker old = currentLocationMarker;
        if (old != null) {
          old.remove();
        }
        currentLocationMarker = null;
        LatLng x = partnerCenter;
        if (x != null) {
          currentLocationMarker = addMarker(x, 2131755034, locationName);
        }
        selectMarker((Marker) markers.get(0));
        fitMapBounds();
      }
    } else if (!markers.isEmpty() && currentLocation != null) {
      Marker old = currentLocationMarker;
      if (old != null) {
        old.remove();
      }
      currentLocationMarker = null;
      selectMarker((Marker) markers.get(0));
      fitMapBounds();
    }

    // When the intent asked for the list, it opens once here; otherwise the map state is shown and
    // a map view is tracked.
    if (openListOnStart) {
      setViewState(3);
      showListView();
      openListOnStart = false;
      mapShown = false;
      return;
    }
    setViewState(2);
    mapShown = true;
    trackMapView();
  }

  @Override
  public final void onSessionReady() {
    startLocationUpdates();
    if (currentLocation != null && isGpsEnabled() && hasLocationPermission()) {
      locationStatus = 2;
      registerDataListeners();
      return;
    }
    if (locationListener != null && isGpsEnabled() && hasLocationPermission()) {
      locationManager.requestLocationUpdates("network", 0L, 0.0F, locationListener);
      locationStatus = 2;
      registerDataListeners();
      return;
    }
    setViewState(1);
    locationStatus = 3;
    registerDataListeners();
  }

  @Override
  public final void onPageSelected(int position) {
    if (viewState == 3) {
      return;
    }
    selectMarker((Marker) markers.get(position));
    snappingRecyclerView.smoothScrollToPosition(position);
    LatLng position1 = selectedMarker.getPosition();
    float zoom = googleMap.getCameraPosition().zoom;
    googleMap.setOnMapLoadedCallback(new CameraZoomOnLoad(this, zoom, position1));
    mapView.setVisibility(View.VISIBLE);
    currentLocationButton.setVisibility(View.VISIBLE);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // Views are bound here, so the @BindView fields are only usable from this point on.
    View view = inflater.inflate(2131558452, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (mapEnabled) {
      mapView.onDestroy();
    }
    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
        == 0) {
      GoogleMap r = this.googleMap;
      if (r != null) {
        r.setMyLocationEnabled(false);
      }
    }
    mainHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onLowMemory() {
    super.onLowMemory();
    if (mapEnabled) {
      mapView.onLowMemory();
    }
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    googleMap = map;
    map.setBuildingsEnabled(false);
    this.googleMap.setIndoorEnabled(false);
    this.googleMap.setMapType(1);
    this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
    this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
    GoogleMap current = this.googleMap;
    if (current != null) {
      current.setOnMarkerClickListener(new NearbyMarkerClickListener(this));
    }
    if (firstCameraMove) {
      CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(53.0, -95.0), 2.5f);
      this.googleMap.moveCamera(update);
      firstCameraMove = false;
    }
    CameraChangeWatcher watcher = new CameraChangeWatcher(this);
    this.googleMap.setOnCameraChangeListener(watcher);
    // A start location from the intent triggers a mode 4 search centred on it. If partner
    // locations are not loaded yet, state 7 is shown instead. Without a start location,
    // my-location is enabled when status is 2, and state 6 is shown when GPS or permission is
    // missing.
    LatLng start = startLocation;
    if (start != null) {
      locationStatus = 1;
      targetLocation = start;
      List locations = partnerLocations;
      if (locations != null) {
        requestNearbySearch(start, start, locations, this, 4);
        return;
      }
      setViewState(7);
      return;
    }
    if (isGpsEnabled() && hasLocationPermission()) {
      if (locationStatus == 2) {
        enableMyLocation();
      }
      return;
    }
    setViewState(6);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Mirrors the registration in onResume, so the listener is attached only while the fragment is
    // resumed.
    listenerRegistry.unregister(lifecycleListener);
    if (mapEnabled) {
      mapView.onPause();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only request code 1 is forwarded; other codes are ignored here.
    if (requestCode != 1) {
      return;
    }
    permissionChecker.handlePermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public final void onResume() {
    super.onResume();
    hideKeyboard();
    listenerRegistry.register(lifecycleListener);
    if (mapEnabled) {
      mapView.onResume();
    }
    DataCache cache = dataManager;
    if (cache != null) {
      DiscoverItemsList list = (DiscoverItemsList) cache.getCached(DiscoverItemsList.class);
      if (list != null) {
        ArrayList list1 = discoverItems;
        if (list1 != null) {
          synchronized (list1) {
            if (discoverItems.size() > 0) {
              discoverItems.clear();
            }
            discoverItems.addAll(list);
          }
        }
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    if (mapEnabled) {
      mapView.onSaveInstanceState(bundle);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    if (mapEnabled) {
      // Show the rationale if one is needed, otherwise report the current grant state.
      PermissionRequester requester = permissionChecker;
      String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
      int index = 0;
      List denied = null;
      Object helper;
      while (true) {
        helper = requester.callback;
        if (index >= 1) {
          break;
        }
        String permission = permissions[index];
        if (((PermissionHelper) helper).shouldShowRationale(permission)) {
          if (denied == null) {
            denied = new ArrayList<>(1);
          }
          denied.add(permission);
        }
        index++;
      }
      if (denied == null) {
        ((PermissionHelper) helper).onPermissionResults(
            new boolean[]{((PermissionHelper) helper).isPermissionGranted(permissions[0])});
      } else {
        String[] deniedArray = (String[]) denied.toArray(new String[denied.size()]);
        ((PermissionHelper) helper).showRationale();
      }
      mapView.onStart();
    }
    int state = viewState;
    if (state == 2) {
      trackMapView();
      return;
    }
    if (state == 3) {
      if (resultCount == 1) {
        AnalyticsTracker.trackNearby(benefitName, benefitCategory, null, benefitFeatureArea, "list");
        return;
      }
      AnalyticsTracker.trackNearby(null, null, null, null, "list");
      return;
    }
    if (state != 5 && state != 6 && state != 7) {
      return;
    }
    AnalyticsTracker.trackNearby(benefitName,
        benefitCategory,
        benefitSubCategory,
        benefitFeatureArea,
        "no benefits");
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (mapEnabled) {
      mapView.onStop();
    }
    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
        == 0) {
      NearbyLocationListener listener = locationListener;
      if (listener != null) {
        locationManager.removeUpdates(listener);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    AppComponent appComponent = VirginApplication.getComponent(getActivity());
    dataManager = appComponent.getDataCache();
    listenerRegistry = appComponent.getEventBus();
    locationManager = (LocationManager) appComponent.locationManagerProvider.get();
    currentLocationButton.setContentDescription(getString(2131951778));
    Intent intent = getActivity().getIntent();
    partnerCodeFilter = intent.getStringExtra("partner-code-filter-intent");
    benefitName = intent.getStringExtra("analytics-benefit-name-intent");
    benefitCategory = intent.getStringExtra("analytics-benefit-cat-intent");
    benefitSubCategory = intent.getStringExtra("analytics-benefit-sub-cat-intent");
    benefitFeatureArea = intent.getStringExtra("analytics-benefit-feature-area");
    openListOnStart = intent.getBooleanExtra("try-open-list-intent", false);
    startLocation = (LatLng) intent.getParcelableExtra("starting-location-intent");
    setupToolbar();
    snappingRecyclerView.setVisibility(View.GONE);
    searchView.setSearchableItems(Arrays.asList(CanadianPlaceNames.placeNames2));
    searchView.setCurrentLocationButtonText(getLocalizedString(2131952185, "nearby_status"));
    searchView.setSearchHintText(getLocalizedString(2131952169, "nearby_change_location_search_field"));
    searchView.setListener(new NearbySearchListener(this));
    searchPending = false;
    Activity activity = getActivity();
    int googlePlayServicesAvailable =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
    boolean hasError;
    if (googlePlayServicesAvailable != 0) {
      if (googlePlayServicesAvailable == 2 || googlePlayServicesAvailable == 18) {
        PlayStoreClickListener listener = new PlayStoreClickListener(activity, 0);
        String message = DialogFactory.getLocalizedString(activity, "nearby_android_dialogue_permission2_body");
        String buttonText =
            VirginApplication.getComponent(activity).getSettings().getTranslation("nearby_android_dialogue_permission2_button");
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 2132018296);
        dialog.setTitle(message);
        dialog.setPositiveButton(buttonText, listener);
        dialog.create().show();
      } else {
        PlayStoreClickListener listener = new PlayStoreClickListener(activity, 0);
        String message = DialogFactory.getLocalizedString(activity, "nearby_android_dialogue_get_supporting");
        String buttonText =
            VirginApplication.getComponent(activity).getSettings().getTranslation("nearby_android_dialogue_get_button");
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 2132018296);
        dialog.setTitle(message);
        dialog.setPositiveButton(buttonText, listener);
        dialog.create().show();
      }
      hasError = true;
    } else {
      hasError = false;
    }
    mapEnabled = !hasError;
    if (!hasError) {
      mapView.onCreate(bundle);
    }
    // The initial state is set before listHeight is read from the list's layout params. The text
    // button stays disabled until setViewState leaves the state whose exit enables it.
    setViewState(1);
    listHeight = snappingRecyclerView.getLayoutParams().height - getResources().getDimensionPixelSize(2131167050);
    toolbar.setTextButtonEnabled(false);
  }

  @Override
  public final void onFlagsChanged(boolean[] flags) {
    for (boolean flag : flags) {
    }
    locationStatus = 3;
    registerDataListeners();
  }

  /**
   * Without a known location or partner list, this falls back to asking for location permission
   * and prompting to turn on GPS when it is off. Otherwise it closes the search and runs a mode 2
   * search centred on the current location.
   */
  @OnClick public void useCurrentLocation() {
    if (currentLocation == null || partnerLocations == null) {
      hideKeyboard();
      setViewState(1);
      permissionChecker.requestLocationPermission();
      if (!isGpsEnabled()) {
        buildLocationDialog(getActivity()).show();
      }
      return;
    }
    closeSearch();
    LatLng location = currentLocation;
    targetLocation = location;
    requestNearbySearch(location, location, partnerLocations, this, 2);
  }

  /**
   * The bounds pair the selected marker with the first available of startLocation,
   * currentLocationMarker or currentLocation. The camera update waits for the map to load and uses
   * 115 dp of padding converted to pixels, for example 230 px at density 2.0.
   */
  public final void fitMapBounds() {
    LatLngBounds.Builder builder;
    if (startLocation != null && selectedMarker != null) {
      builder = new LatLngBounds.Builder();
      builder.include(startLocation);
      builder.include(selectedMarker.getPosition());
    } else if (currentLocationMarker != null && selectedMarker != null) {
      builder = new LatLngBounds.Builder();
      builder.include(currentLocationMarker.getPosition());
      builder.include(selectedMarker.getPosition());
    } else if (currentLocation == null || selectedMarker == null) {
      builder = null;
    } else {
      builder = new LatLngBounds.Builder();
      builder.include(currentLocation);
      builder.include(selectedMarker.getPosition());
    }
    if (builder == null || googleMap == null) {
      return;
    }
    int round = Math.round(
        getActivity().getResources().getDisplayMetrics().density * 115.0f);
    LatLngBounds bounds = builder.build();
    googleMap.setOnMapLoadedCallback(new BoundsCameraCallback(round, this, bounds));
  }

  /**
   * Leaves the change-location screen for the map state and brings back the location button that
   * state 3 hid.
   */
  public final void closeSearch() {
    hideKeyboard();
    searchView.setSearchText("");
    setViewState(2);
    searchView.setVisibility(View.GONE);
    currentLocationButton.setVisibility(View.VISIBLE);
  }

  /**
   * The dialog is returned unshown; the positive button goes to DialogActionListener and the
   * negative button to DismissClickListener.
   */
  public final AlertDialog buildLocationDialog(Activity activity) {
    DialogActionListener action = new DialogActionListener(this, 0);
    DismissClickListener target = new DismissClickListener(1);
    AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 2132018296);
    String message = DialogFactory.getLocalizedString(activity, "nearby_results_location_bad");
    dialog.setTitle(message);
    dialog.setMessage(VirginApplication.getComponent(activity).getSettings().getTranslation("nearby_results_enable_gps"));
    dialog.setPositiveButton(VirginApplication.getComponent(activity).getSettings().getTranslation("nearby_android_dialogue_permission_button_ok"),
        action);
    dialog.setNegativeButton(VirginApplication.getComponent(activity).getSettings().getTranslation("nearby_android_dialogue_permission_button_no"),
        target);
    return dialog.create();
  }

  /**
   * Needs GPS, permission and a ready map. The map's own my-location button is hidden, and this
   * fragment's currentLocationButton is used instead.
   */
  public final void enableMyLocation() {
    if (!isGpsEnabled() || !hasLocationPermission()) {
      return;
    }
    GoogleMap r = this.googleMap;
    if (r != null) {
      r.setMyLocationEnabled(true);
      googleMap.getUiSettings().setMyLocationButtonEnabled(false);
      myLocationEnabled = true;
      startLocationUpdates();
    }
  }

  /**
   * searchMode is recorded before posting, so onResultsReady can read the mode of the search that
   * produced its list. The callback is held weakly by the task. The distance value passed is
   * 20000, and the partner code filter goes along as the query.
   */
  public final void requestNearbySearch(LatLng requestCenter, LatLng center, List locations,
      ListResultCallback callback, int mode) {
    searchMode = mode;
    String query = partnerCodeFilter;
    ProfileSwitchListener helper = handlerHelper;
    WeakReference reference = new WeakReference<>(callback);
    float max = Math.max(0.0f, 20000.0f);
    ((Handler) helper.workerHandler).post(
        new DistanceFilterTask(requestCenter, center, max, query, locations, (Handler) helper.resultHandler,
            reference));
    this.requestCenter = requestCenter;
  }
}
