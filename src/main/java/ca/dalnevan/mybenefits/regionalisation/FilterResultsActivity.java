/*
 * Shows offers narrowed by the area and type filters passed in as "FILTERS_INFO_LIST", and opens
 * an offer's details when one is tapped. onCreate copies the cached discover items, sets up a
 * two-column grid and calls applyFilters. applyFilters filters by area, then by type, keeps one
 * offer per region, sorts the result and either fills the adapter or shows an empty state. A tap
 * goes through onOfferSelected: complete cached details open at once, otherwise a network fetch
 * starts and onNewOfferDetails finishes the job when its event arrives. The results listener is
 * subscribed from onCreate to onDestroy, while the activity's own handlers are subscribed only
 * while it is resumed.
 */
package ca.dalnevan.mybenefits.regionalisation;

import recycler.OfferComparator;

import util.ListUtils;

import events.GetOfferDetailsFailedEvent;
import events.InvalidOfferIdEvent;
import events.NewOfferDetailsEvent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.ToolbarClickListener;

import app.common.DialogFactory;

import listeners.ItemActionHandler;

import util.StringUtils;

import app.offers.OfferRecord;

import api.request.RequestUtils;

import filters.CacheListener;
import filters.FilterSelection;
import filters.FilterSelectionAdapter;
import filters.ResultsEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.shared.LocalizedStrings;

import app.ui.base.BaseActivity;

import app.accessibility.GridSpacingItemDecoration;

import app.events.EventBus;

public class FilterResultsActivity extends BaseActivity implements ItemActionHandler {
				public static final int DEFAULT_INDEX;
				/**
				 * Category label saved when an offer is tapped. It is passed to the details screen
				 * once a fetched response arrives, then cleared.
				 */
				public String selectedCategory;
				/**
				 * True only between starting a details fetch and handling its matching event.
				 * onNewOfferDetails checks it together with pendingOffer.
				 */
				public boolean awaitingOfferDetails;
				/**
				 * The offer whose details were requested. Its region field is compared with the
				 * offer id carried by the incoming event.
				 */
				public OfferRecord pendingOffer;

				@BindDrawable(2131230940)
				Drawable dividerDrawable;

				@BindView(R.id.rv_filter_banner)
				RecyclerView filtersRecyclerView;

				@BindView(R.id.txt_filter_no_benefits)
				TextView noBenefitsTextView;

				@BindView(R.id.payment_alert_banner_lottie_animation_view)
				LottieAnimationView lottieAnimationView;

				@BindView(R.id.rv_toolbar)
				VirginToolbarExtended toolbar;

				@BindView(R.id.rv_home)
				RecyclerView recyclerView;

				@BindView(R.id.rl_benefit_row)
				LinearLayoutCompat rootLayout;

				@BindView(R.id.txt_remove_some)
				TextView removeSomeTextView;

				public FilterResultsOffersAdapter offersAdapter;
				/**
				 * The only source applyFilters reads. It is filled once in onCreate from the cache
				 * and is not reloaded by applyFilters.
				 */
				public final ArrayList discoverItems = new ArrayList();
				public OfferIndices offerIndices;
				public DataCache offerCache;
				public OfferDetailsMap offerDetailsMap;
				public final ResultsEventListener eventListener = new ResultsEventListener(this);
				/**
				 * The second constructor argument tells the two listeners apart; they receive the
				 * results of the two asynchronous loads started in onCreate.
				 */
				public final CacheListener offerIndicesListener = new CacheListener(this, 0);
				public final CacheListener offerDetailsMapListener = new CacheListener(this, 1);
				public ConnectivityManager connectivityManager;
				public EventBus eventBus;
				public LocalizedStrings localizedStrings;

				/**
				 * Filters from the launching intent, handed by reference to the banner adapter
				 * built in applyFilters.
				 */
				public final ArrayList activeFilters = new ArrayList();
				/**
				 * Offer list from the last tap, kept so that a response arriving later can open
				 * details with the same list.
				 */
				public List currentOffers;

				static {
								DEFAULT_INDEX = 0;
				}

				@Override
				public final void onCreate(Bundle savedInstanceState) {
								super.onCreate(savedInstanceState);

								setContentView(R.layout.activity_results);

								ButterKnife.bind(this);

								SharedPreferences preferences = getSharedPreferences("app-language", MODE_PRIVATE);
								String lang = preferences.getString("app-language", null);

								// A stored language that differs from the current translation
								// language closes the screen. finish() only schedules that, so the
								// rest of onCreate still runs.
								if (lang != null && !lang.equals(Translation.getLanguage())) {
												finish();
								}

								Context context = getApplicationContext();

								AppComponent component = VirginApplication.getComponent(context);

								localizedStrings = component.getSettings();
								offerCache = component.getDataCache();
								connectivityManager = component.getConnectivityManager();
								eventBus = component.getPreferences();

								toolbar.updateButtonVisibility(false, true);
								toolbar.setTitle(translations.getTranslation("menu_filter_results_label"));
								toolbar.setActionButton(R.drawable.ic_share);
								toolbar.setActionButtonContentDesc(getString(R.string.sharing_benefits_content_desc));

								ToolbarClickListener update = new ToolbarClickListener(this, 14);

								toolbar.setActionButtonOnClickListener(update);

								// A missing or empty extra leaves activeFilters empty, and
								// applyFilters then ends in the empty state.
								ArrayList filters = (ArrayList) getIntent().getSerializableExtra("FILTERS_INFO_LIST");

								if (filters != null && !filters.isEmpty()) {
												activeFilters.addAll(filters);
								}

								// Both loads are asynchronous. offerDetailsMap and offerIndices
								// are read only after a tap, in onOfferSelected and
								// openOfferDetails.
								offerCache.loadAsync(OfferDetailsMap.class, offerDetailsMapListener);
								offerCache.loadAsync(OfferIndices.class, offerIndicesListener);

								DataCache cache;

								if ((cache = offerCache) != null) {
												DiscoverItemsList items = (DiscoverItemsList) cache.getCached(DiscoverItemsList.class);

												if (items != null) {
																ArrayList allOffers;

																if ((allOffers = discoverItems) != null) {
																				// Clearing and refilling happen under the list's
																				// lock. The clear also keeps a repeated call from
																				// doubling the items.
																				synchronized (allOffers) {
																								if (discoverItems.size() > 0) discoverItems.clear();

																								discoverItems.addAll(items);
																				}
																}
												}
								}

								ArrayList offers = new ArrayList();
								// The adapter starts with an empty list and a hidden grid;
								// applyFilters either fills and shows it or shows the empty state.
								FilterResultsOffersAdapter allOffersAdapter = new FilterResultsOffersAdapter();
								allOffersAdapter.offers = offers;
								allOffersAdapter.locale = "ALL_CATEGORIES";

								offersAdapter = allOffersAdapter;
								allOffersAdapter.activity = this;
								recyclerView.setVisibility(View.GONE);

								GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

								recyclerView.setLayoutManager(gridLayoutManager);

								GridSpacingItemDecoration gridSpacingItemDecoration =
										new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.padding_medium), 0);

								recyclerView.addItemDecoration(gridSpacingItemDecoration, -1);

								recyclerView.setAdapter(offersAdapter);
								applyFilters("");

								// eventListener stays registered until onDestroy, unlike the
								// activity itself, which is registered only between onResume and
								// onPause.
								eventBus.register(eventListener);
				}

				@Override
				public final void onDestroy() {
								super.onDestroy();
								eventBus.unregister(eventListener);
				}

				/**
				 * Rebuilds the banner and the result list from activeFilters and discoverItems in
				 * four passes: area, type, one offer per region, then sort. A non-empty
				 * activeCategory drops the first result whose region matches it, ignoring case.
				 * onCreate passes an empty string, so nothing is dropped there.
				 */
				public final void applyFilters(String activeCategory) {
								ArrayList filters = activeFilters;
								LocalizedStrings settings = localizedStrings;
								FilterSelectionAdapter adapter = new FilterSelectionAdapter();
								adapter.filters = filters;
								adapter.activity = this;
								adapter.localizedStrings = settings;
								// A new banner adapter is built on every call, so the banner
								// always mirrors activeFilters.
								filtersRecyclerView.setAdapter(adapter);

								ArrayList localFiltersSelected = new ArrayList();
								ArrayList onlineAndInStoreFilterSelected = new ArrayList();
								int i;
								boolean foundCategory = false;

								// A single selection lands in both lists when it has both an area
								// flag and a type flag set.
								for (i = 0; i < filters.size(); i++) {
												if (((FilterSelection) filters.get(i)).areaSelected || ((FilterSelection) filters.get(i)).allAreasSelected) {
																localFiltersSelected.add(((FilterSelection) filters.get(i)));
												}

												if (((FilterSelection) filters.get(i)).typeSelected || ((FilterSelection) filters.get(i)).allTypesSelected) {
																onlineAndInStoreFilterSelected.add(((FilterSelection) filters.get(i)));
												}
								}

								ArrayList filteredOffers = new ArrayList();
								ArrayList updatedOffers = new ArrayList();

								// The area pass fills updatedOffers and the type pass reads it.
								// With no area filter chosen, updatedOffers stays empty, nothing
								// survives and the empty state shows.
								for (i = 0; i < localFiltersSelected.size(); i++) {
												// "All areas" keeps every offer
												if (((FilterSelection) localFiltersSelected.get(i)).allAreasSelected) {
																// Stops at the first all-areas choice and ignores
																// any remaining area filters. foundCategory tells
																// the type pass that every item was taken.
																updatedOffers.addAll(discoverItems);
																foundCategory = true;
																break;
												}

												String category = ((FilterSelection) localFiltersSelected.get(i)).name;

												// Every area filter scans all items, so an offer can
												// be added more than once. The region pass below
												// collapses the repeats.
												for (int j = 0; j < discoverItems.size(); j++) {
																ArrayList filteredArea = new ArrayList();

																// Entries are comma separated, each holding the area name after a ';'
																String valueToBeSplit;
																// For example, noteL "a;Downtown,b;North" splits
																// into "a;Downtown" and "b;North". The part after
																// each ';' goes through toDisplayText and is
																// compared with the filter name. Each entry must
																// contain a ';' before its area name.
																if ((valueToBeSplit = ((OfferRecord) discoverItems.get(j)).noteL) != null
																		&& !TextUtils.isEmpty(valueToBeSplit = valueToBeSplit.trim())) {
																				String[] splitValues = valueToBeSplit.split(",");

																				for (String splitValue : splitValues) {
																								String districtValue = splitValue.split(";")[1];
																								String value = StringUtils.toDisplayText(districtValue);

																								filteredArea.add(value);
																				}
																}

																// One add per matching entry, so an offer that lists
																// the same area twice is added twice.
																for (int k = 0; k < filteredArea.size(); k++) {
																				String value = (String) filteredArea.get(k);
																				if (value.equals(category)) {
																								updatedOffers.add((OfferRecord) discoverItems.get(j));
																				}
																}

																// Offers without areas match every area
																if (filteredArea.size() == 0) {
																				updatedOffers.add((OfferRecord) discoverItems.get(j));
																}
												}
								}

								int k;

								// Each chosen type appends its own matches to filteredOffers. An
								// offer that is both online and in store therefore appears twice
								// until the region pass.
								for (k = 0; k < onlineAndInStoreFilterSelected.size(); k++) {
												// All types takes the area result as it is; when all
												// areas was also chosen, every discover item is
												// appended as well. The loop stops here, so type
												// filters listed after it are not applied.
												if (((FilterSelection) onlineAndInStoreFilterSelected.get(k)).allTypesSelected) {
																updatedOffers.size();
																filteredOffers.addAll(updatedOffers);
																if (foundCategory) {
																				updatedOffers.clear();
																				discoverItems.size();
																				filteredOffers.addAll(discoverItems);
																}
																break;
												}

												String selectedFilter = ((FilterSelection) onlineAndInStoreFilterSelected.get(k)).name;
												// Names are compared with translated labels: online
												// keeps flagI offers, in store keeps flagK and
												// contest keeps flagJ. Any other name adds nothing.
												if (!selectedFilter.equals(translations.getTranslation("menu_filter_label_online"))) {
																if (!selectedFilter.equals(translations.getTranslation("menu_filter_label_in_store"))) {
																				if (selectedFilter.equals(translations.getTranslation("menu_filter_label_contest"))) {
																								for (int i2 = 0; i2 < updatedOffers.size(); i2++) {
																												if (((OfferRecord) updatedOffers.get(i2)).flagJ) {
																																filteredOffers.add((OfferRecord) updatedOffers.get(i2));
																												}
																								}
																				}
																} else {
																				for (int i2 = 0; i2 < updatedOffers.size(); i2++) {
																								if (((OfferRecord) updatedOffers.get(i2)).flagK) {
																												filteredOffers.add((OfferRecord) updatedOffers.get(i2));
																								}
																				}
																}
												} else {
																for (int i2 = 0; i2 < updatedOffers.size(); i2++) {
																				if (((OfferRecord) updatedOffers.get(i2)).flagI) {
																								filteredOffers.add((OfferRecord) updatedOffers.get(i2));
																				}
																}
												}
								}

								ArrayList filteredAreaName = new ArrayList();
								k = 0;

								// Collects the distinct regions in first-seen order.
								for (; k < filteredOffers.size(); k++) {
												String name = ((OfferRecord) filteredOffers.get(k)).region;
												if (!filteredAreaName.contains(name)) {
																filteredAreaName.add(name);
												}
								}

								ArrayList sortedOffers = new ArrayList();
								k = 0;

								// Keeps only the first offer found for each region, so duplicates
								// from the earlier passes reduce to one entry per region.
								for (; k < filteredAreaName.size(); k++) {
												String area = (String) filteredAreaName.get(k);

												for (int i2 = 0; i2 < filteredOffers.size(); i2++) {
																if (area.equals(((OfferRecord) filteredOffers.get(i2)).region)) {
																				sortedOffers.add((OfferRecord) filteredOffers.get(i2));
																				break;
																}
												}
								}

								// The final order of the list comes from OfferComparator(9).
								Collections.sort(sortedOffers, new OfferComparator(9));

								Bundle parameters = new Bundle();

								parameters.putString("Class", "FilterResultsActivity");

								FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getBaseContext());
								analytics.setUserId(RequestUtils.getUserId(getBaseContext()));

								// Removal happens after sorting and takes only the first match.
								// For example, activeCategory "north" drops the first offer whose
								// region is "North".
								if (StringUtils.isNotEmpty(activeCategory)) {
												for (i = 0; i < sortedOffers.size(); i++) {
																if (activeCategory.equalsIgnoreCase(((OfferRecord) sortedOffers.get(i)).region)) {
																				sortedOffers.remove(i);
																				break;
																}
												}
								}

								// An empty result hides the grid and shows the no-benefits text,
								// the remove-some hint and the animation; the other branch
								// reverses all four. Each outcome logs its own analytics event.
								if (sortedOffers.size() == 0) {
												FirebaseAnalytics.getInstance(getBaseContext()).logEvent("and_region_filtered_offer_list_empty", parameters);
												recyclerView.setVisibility(View.GONE);
												noBenefitsTextView.setVisibility(View.VISIBLE);
												removeSomeTextView.setVisibility(View.VISIBLE);
												lottieAnimationView.setVisibility(View.VISIBLE);
								} else {
												FirebaseAnalytics.getInstance(getBaseContext()).logEvent("and_region_filtered_offer_list_display", parameters);
												noBenefitsTextView.setVisibility(View.GONE);
												removeSomeTextView.setVisibility(View.GONE);
												lottieAnimationView.setVisibility(View.GONE);

												FilterResultsOffersAdapter offersAdapter = this.offersAdapter;

												offersAdapter.getClass();

												if (!ListUtils.isEmpty(offersAdapter.offers) || !ListUtils.sameItems(offersAdapter.offers, sortedOffers)) {
																offersAdapter.offers = sortedOffers;
																offersAdapter.notifyDataSetChanged();
												}

												recyclerView.setVisibility(View.VISIBLE);
								}
				}

				@com.squareup.otto.Subscribe
				public void onGetOfferDetailsFailure(GetOfferDetailsFailedEvent event) {
								// Runs after a failed details fetch. It clears the spinner started
								// in onOfferSelected and shows the snackbar.
								dismissLoading();

								DialogFactory.makeSnackbar(this, rootLayout).show();
				}

				@com.squareup.otto.Subscribe
				public void onInvalidOfferId(InvalidOfferIdEvent event) {
								// Clears the spinner without showing any message.
								dismissLoading();
				}

				/**
				 * Handles only a response this screen requested, for the offer it is waiting for;
				 * the flag is cleared first so that a repeated event does not open the details twice.
				 */
				@com.squareup.otto.Subscribe
				public void onNewOfferDetails(NewOfferDetailsEvent event) {
								if (awaitingOfferDetails && pendingOffer.region.equals(event.offerDetails.getOfferId())) {
												awaitingOfferDetails = false;
												dismissLoading();
												// Opens with the offer list stored at tap time, not
												// with anything carried by the event.
												openOfferDetails(event.offerDetails,
														pendingOffer,
														selectedCategory,
														currentOffers);
												selectedCategory = null;
								}
				}

				@Override
				public final void onPause() {
								super.onPause();
								// While paused the activity receives no events, so the loading
								// spinner is dismissed to match.
								eventBus.unregister(this);
								dismissLoading();
				}

				@Override
				public final void onResume() {
								super.onResume();
								eventBus.register(this);
				}

				@Override
				public final void onOfferSelected(OfferRecord offer, String categoryLabel, List offerList) {
								currentOffers = offerList;

								String isWithinYourLocationFlag = offer.extraB;

								if (isWithinYourLocationFlag != null && isWithinYourLocationFlag.equals("Y")) {
												if (offer.extraL != null && !TextUtils.isEmpty(offer.extraL.trim())) {
																new AlertDialog.Builder(this, R.style.AlertDialogTheme)
																		.setMessage(offer.extraL)
																		.setPositiveButton(translations.getTranslation("onboard_wifi_error_password_dialog_button"), null)
																		.show();
												}

												return;
								}

								// Without an active, connected network nothing opens; the method
								// falls through to the snackbar below.
								if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
												AnalyticsTracker2.trackEvent(this, "Home", "Home", "Offer Selected", offer.region, offerCache);
												selectedCategory = categoryLabel;

												if (offer.tags != null && !offer.tags.isEmpty()) {
																List allOffers = currentOffers;

																OfferDetailsListActivity.launch(this, offer.tags, offer.category, offer.endDate, offer.validUntil, categoryLabel, "OfferDetailsActivity", allOffers, discoverItems);
												} else {
																String regionId = offer.region;

																// Details are looked up by the offer's region field.
																// The same value is sent in the fetch and matched in
																// onNewOfferDetails.
																OfferDetails offerDetailsResult = (OfferDetails) offerDetailsMap.get(regionId);

																// Cached details with only partial data count as
																// missing and trigger a fresh fetch.
																if (offerDetailsResult != null && !offerDetailsResult.hasPartialData()) {
																				openOfferDetails(offerDetailsResult, offer, categoryLabel, offerList);
																} else {
																				// The waiting state is set before the request
																				// starts, so the response handler can match the
																				// event.
																				awaitingOfferDetails = true;
																				pendingOffer = offer;

																				NetworkService.startGetOfferDetails(this, regionId);
																				showLoading();
																}
												}

												return;
								}

								dismissLoading();

								DialogFactory.makeSnackbar(this, rootLayout).show();
				}

				/**
				 * Web-view offers with a URL open outside the app. Other offers open
				 * OfferDetailsActivity with the active redeemed offer's id and promo code when
				 * offerIndices has one, and with the details' own id otherwise.
				 */
				public final void openOfferDetails(OfferDetails offerDetails, OfferRecord offer, String categoryLabel, List offerList) {
								RedeemedOffer bo = offerIndices.findActive(offerDetails.getOfferId());

								if (offerDetails.isWebViewOffer() && StringUtils.isNotEmpty(offerDetails.getWebViewOfferUrl())) {
												// Opened as a custom tab in the browser
												Intent intent = new Intent("android.intent.action.VIEW");
												// The SESSION extra, even when null, is what marks a
												// VIEW intent as a custom tab. A freshly built
												// intent never has it, so it is always added here.
												if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
																Bundle clearSessionBinder = new Bundle();
																clearSessionBinder.putBinder("android.support.customtabs.extra.SESSION", null);
																intent.putExtras(clearSessionBinder);
												}
												intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
												intent.putExtras(new Bundle());
												intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

												intent.setData(Uri.parse(offerDetails.getWebViewOfferUrl()));
												androidx.core.content.ContextCompat.startActivity(this, intent, null);

												return;
								} else {
												FilterResultsActivity activity = this;
												String offerId;
												String channel = "";
												boolean contest;
												String formScreen = categoryLabel;
												String action = "FilterResultsActivity";
												List site = offerList;
												ArrayList discoverItems = this.discoverItems;

												// channel stays empty when the offer is null or has
												// no channel. contest follows offer.active and is
												// false for a null offer.
												if (bo != null) {
																if (offer != null) {
																				if (StringUtils.isNotEmpty(offer.channel)) {
																								channel = offer.channel;
																				}
																}

																if (offer != null) {
																				contest = offer.active;
																} else {
																				contest = false;
																}

																// The final 7 is the same code that
																// PromoCodeActivity.onBackPressed maps back to
																// FilterResultsActivity.
																OfferDetailsActivity.launch(activity,
																		bo.offerid,
																		bo.promocode,
																		channel,
																		contest,
																		true,
																		formScreen,
																		action,
																		site,
																		discoverItems,
																		7);

																return;
												} else {
																offerId = offerDetails.getOfferId();

																if (offer != null && StringUtils.isNotEmpty(offer.channel)) {
																				channel = offer.channel;
																}

																if (offer != null) {
																				contest = offer.active;
																} else {
																				contest = false;
																}

																OfferDetailsActivity.launchFromScreen(activity, offerId, channel, contest, formScreen, action, site, discoverItems, 7);

																return;
												}

								}
				}
}
