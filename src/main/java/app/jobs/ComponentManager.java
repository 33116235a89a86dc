/*
 * Serves several unrelated roles through four untyped fields, and what each field holds depends on
 * which methods an instance is used with. As an offer-list builder it reads a category's offer ids
 * from the indices in param2 and looks each up in the details map in param3. It turns each into a
 * display record, grouping GOTL parents with their children and adding distance and badge text
 * from the location helper in param1. As a job scheduler singleton it keeps JobInfo objects that
 * failed to schedule in the param3 list and retries them through a delayed main-thread runnable.
 * It also adapts support action-mode callbacks to framework ones, caches an auth token per
 * channel, builds an AppComponent as a Provider, and can hold a Signature, Cipher or Mac.
 */
package app.jobs;

import actionmode.ActionModeWrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.emoji2.text.p_2;

import auth.AuthClient;
import auth.AuthToken;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.PartnerLocation;

import androidx.collection.SimpleArrayMap;

import com.urbanairship.automation.auth.AuthException;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.http.RequestException;
import com.urbanairship.job.SchedulerException;

import app.api.ApiModule;
import app.di.ActivityRef;
import app.location.LocationModule;
import app.shared.AppComponent;

import http.HttpStatus;

import javax.inject.Provider;

import app.shared.LocalizedStrings;

import location.GeolocationHelper;

import logging.Logger2;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;

import network.ApiResponse;

import app.offers.OfferRecord;
import app.offers.OfferRecordImpl;

import util.StringUtils;

import tasks.ViewPostRunnable;

import app.offers.ui.Offer;

import util.ListUtils;

import java.security.Signature;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class ComponentManager implements Provider {

	/**
	 * Set once by getInstance and then shared by every caller of the scheduler methods.
	 */
	public static ComponentManager instance;
	/**
	 * A Context for the offer, scheduler and action-mode methods, the lock object in
	 * createAuthToken, the ActivityRef provider in get, or the Signature from its constructor.
	 */
	public Object argument0;
	/**
	 * The OfferIndices for getOffersForKey, the p_2 for scheduling, the ActionMode.Callback for
	 * the action-mode methods, the AuthClient for tokens, the ApiModule provider in get, or the
	 * Cipher from its constructor.
	 */
	public Object param2;
	/**
	 * The OfferDetailsMap, the pending JobInfo list, the ActionModeWrapper list, the
	 * AirshipChannel, or the Mac from its constructor, depending on the role.
	 */
	public Object param3;
	/**
	 * The GeolocationHelper, the retry ViewPostRunnable, the SimpleArrayMap menu cache, the cached
	 * AuthToken, or the LocationModule provider in get.
	 */
	public Object param1;

	/**
	 * Copies display attributes, read by key, onto the record's extra, flag and note fields; the
	 * record must already be constructed, and callers apply this after building it.
	 */
	public static void applyOfferAttributes(OfferDetails offerDetails, OfferRecord offerRecord) {
		offerRecord.extraB = offerDetails.getAttribute("ma_ben_hype");
		offerRecord.extraC = offerDetails.getAttribute("ma_ben_hype_back_image_blur");
		offerRecord.extraD = offerDetails.getAttribute("ma_ben_hype_back_image_url");
		offerRecord.extraE = offerDetails.getAttribute("ma_ben_hype_countdown_text");
		offerRecord.extraF = offerDetails.getAttribute("ma_ben_hype_countdown_color");
		offerRecord.extraG = offerDetails.getAttribute("ma_ben_hype_fore_image_gif_flg");
		offerRecord.extraH = offerDetails.getAttribute("ma_ben_fore_image_gif_flg");
		offerRecord.extraI = offerDetails.getAttribute("ma_ben_hype_fore_image_url");
		offerRecord.extraJ = offerDetails.getAttribute("ma_ben_hype_title");
		offerRecord.extraK = offerDetails.getAttribute("ma_ben_fore_image_url");
		offerRecord.extraL = offerDetails.getAttribute("ma_ben_hype_prompt_warning");
		offerRecord.extraM = offerDetails.getAttribute("ma_ben_animation_flag");
		offerRecord.extraN = offerDetails.getAttribute("ma_ben_animation_loop");
		offerRecord.extraO = offerDetails.getAttribute("ma_ben_animation_speed");
		offerRecord.extraP = offerDetails.getAttribute("ma_ben_animation_val");
		offerRecord.extraQ = offerDetails.getAttribute("ma_ben_animation_fr_frame");
		offerRecord.extraR = offerDetails.getAttribute("ma_ben_animation_to_frame");
		offerRecord.extraS = offerDetails.getAttribute("ma_ben_hype_animation_flag");
		offerRecord.extraT = offerDetails.getAttribute("ma_ben_hype_animation_fr_frame");
		offerRecord.extraU = offerDetails.getAttribute("ma_ben_hype_animation_loop");
		offerRecord.extraV = offerDetails.getAttribute("ma_ben_hype_animation_speed");
		offerRecord.extraW = offerDetails.getAttribute("ma_ben_hype_animation_to_frame");
		offerRecord.extraX = offerDetails.getAttribute("ma_ben_hype_animation_val");
		offerRecord.extraY = offerDetails.getAttribute("ma_ben_fore_image_gif_loop");
		offerDetails.getAttribute("ma_ben_fore_display_persist");
		offerRecord.extraZ = offerDetails.getAttribute("ma_ben_hype_fore_img_gif_loop");
		offerRecord.flagJ = offerDetails.isContest();
		offerRecord.extraA0 = offerDetails.getAttribute("ma_ben_just_for_you_claim_tag");
		// True only for an exact, case-sensitive "Y".
		offerRecord.flagB0 = offerDetails.getMaIsBralaTecReward().equals("Y");
		offerRecord.flagI = offerDetails.isOnline();
		offerRecord.flagK = offerDetails.isInStore();
		offerRecord.noteL = offerDetails.getRegions();
		offerRecord.noteM = offerDetails.getPartnerCode();
		offerDetails.getAttribute("ma_ben_game_type");
	}

	/**
	 * Picks the first image in this order: small hero, venue thumbnail, then the full image URL if
	 * a big hero exists or no thumbnail exists, otherwise the thumbnail. For example, with no
	 * small hero, no venue thumbnail and no big hero but a thumbnail, it returns
	 * getThumbImageUrl().
	 */
	public static String getOfferImageUrl(OfferDetails offerDetails) {
		return offerDetails.hasHeroImageSmallUrl() ? offerDetails.getHeroImageSmall() : offerDetails.hasVenueThumbImageUrl() ? offerDetails.getVenueThumbImage() : (offerDetails.hasHeroImageBigUrl() || !offerDetails.hasThumbImageUrl()) ? offerDetails.getImageUrl() : offerDetails.getThumbImageUrl();
	}

	/**
	 * Builds one category's display records in index order and returns an empty list when the
	 * category has no ids. It needs the indices in param2, the details map in param3, the location
	 * helper in param1 and a context in argument0. Ids that are empty, absent from the map or not
	 * in-app are skipped. GOTL children get no record of their own here; they appear inside their
	 * parent's record.
	 */
	public ArrayList getOffersForKey(String category) {
		ArrayList<OfferRecord> offerRecords = new ArrayList<OfferRecord>();
		OfferIndices offerIndices = (OfferIndices) param2;
		List<String> offerIds = offerIndices.get(category);
		if (ListUtils.isNotEmpty(offerIds)) {
			Iterator<String> iterator = offerIds.iterator();
			while (iterator.hasNext()) {
				String oid = iterator.next();
				if (!StringUtils.isNotEmpty(oid)) {
					continue;
				}
				OfferDetailsMap offerDetailsMap = (OfferDetailsMap) param3;
				OfferDetails offerDetails = (OfferDetails) offerDetailsMap.get(oid);
				if (offerDetails == null || !offerDetails.isInApp()) {
					continue;
				}
				Context context = (Context) this.argument0;
				// A GOTL parent becomes one record that lists its children instead of a normal
				// offer card.
				if (offerDetails.isGotlParent()) {
					String parentOfferId = offerDetails.getOfferId();

					// Collect the in-app GOTL children of this parent from every category.
					ArrayList<OfferDetails> gotlChildren = new ArrayList<OfferDetails>();
					// Scans every category, not only the requested one, so a parent shows all its
					// in-app children; the contains check keeps a child listed under several
					// categories from being added twice.
					for (String cat : offerIndices.getCategories()) {
						List<String> categoryOfferIds = offerIndices.get(cat);
						if (categoryOfferIds != null && categoryOfferIds.size() > 0) {
							for (String offerId : categoryOfferIds) {
								OfferDetails offerDetails2 = (OfferDetails) offerDetailsMap.get(offerId);
								if (offerDetails2 == null || !offerDetails2.isInApp() || !offerDetails2.isGotlChild() || !offerDetails2.getGotlParent().equals(parentOfferId) || gotlChildren.contains(offerDetails2)) {
									continue;
								}
								gotlChildren.add(offerDetails2);
							}
						}
					}

					ArrayList<Offer> offers = new ArrayList<Offer>();
					for (OfferDetails gotlChild : gotlChildren) {
						String imageUrl = getOfferImageUrl(gotlChild);
						// Each child carries whether its own id is active in the indices.
						boolean isActive = offerIndices.isOfferActive(gotlChild.getOfferId());
						Offer offer = new Offer(gotlChild, imageUrl, isActive);
						offers.add(offer);
					}
					LocalizedStrings localizedStrings = VirginApplication.getComponent(context).getLocalizedStrings();
					String eventsHappeningString;
					// The event label is null with no children and the singular string for one
					// child. Otherwise it is the plural string with {count} replaced, so three
					// children give the plural text with "3".
					if (offers.isEmpty()) {
						eventsHappeningString = null;
					}
					else if (offers.size() == 1) {
						eventsHappeningString = localizedStrings.getTranslation("offer_event_happening");
					}
					else {
						eventsHappeningString = localizedStrings.getTranslation("offer_events_happening").replace("{count}", Integer.toString(offers.size()));
					}

					// The parent record uses the venue header, name and image, carries the child
					// Offer list, and passes false for all three boolean flags.
					OfferRecord offerRecord2 = new OfferRecord(category, offerDetails.getVenueHeader(), offerDetails.getVenueName(), offerDetails.getVenueImage(), getOfferImageUrl(offerDetails), null, offerDetails.getOfferId(), eventsHappeningString, offers, false, false, false, offerDetails.getStartDate(), offerDetails.getEndDate());
					applyOfferAttributes(offerDetails, offerRecord2);
					offerRecords.add(offerRecord2);
					continue;
				}
				else if (offerDetails.isGotlChild()) {
					// Do Nothing
				}
				else {
					// For a regular offer, the first partner location whose code matches the
					// offer's partner code supplies the distance text.
					String partnerCode = offerDetails.getPartnerCode();
					GeolocationHelper locationData = (GeolocationHelper) this.param1;
					List<PartnerLocation> partnerLocations = (ArrayList<PartnerLocation>) locationData.partnerLocations;
					PartnerLocation partnerLocation = null;
					// With no locations or no partner code, no match is made, so the distance
					// text, the description and the flag all stay empty.
					if (partnerLocations != null && StringUtils.isNotEmpty(partnerCode) && partnerLocations.size() >= 1) {
						Iterator<PartnerLocation> locationsIterator = partnerLocations.iterator();

						while (locationsIterator.hasNext()) {
							PartnerLocation candidate = locationsIterator.next();
							if (candidate.partnerCode.equals(partnerCode)) {
								partnerLocation = candidate;
								break;
							}
						}
					}

					String otDistanceText;
					if (partnerLocation != null) {
						float offLocationDistance = partnerLocation.distance;
						// The nearby template is looked up through the location helper's own
						// context, not argument0.
						String nearbyText = VirginApplication.getComponent(locationData.context).getLocalizedStrings().getTranslationOrResource(2131951922, "home_flag_nearby");
						// Distances of 1000 or more are shown in km with at most one decimal, so
						// 1530 becomes "1.5 km" in the default locale. Smaller distances are
						// rounded to whole metres, so 999.6 becomes "1000 m". Only the first {#}
						// in the template is replaced.
						if (offLocationDistance >= 1000.0F) {
							NumberFormat nf = NumberFormat.getInstance();
							nf.setMaximumFractionDigits(1);
							otDistanceText = nearbyText.replaceFirst("\\{#\\}", nf.format(offLocationDistance / 1000.0F) + " km"); //$NON-NLS-1$
						} else {
							otDistanceText = nearbyText.replaceFirst("\\{#\\}", Math.round(offLocationDistance) + " m"); //$NON-NLS-1$ //$NON-NLS-2$
						}
					} else {
						otDistanceText = null;
					}

					String descriptionText;
					// The nearest-location label is joined to the distance text with a space; the
					// flag is visible only when this description is non-empty.
					if (StringUtils.isNotEmpty(otDistanceText)) {
						descriptionText = VirginApplication.getComponent(context).getLocalizedStrings().getTranslationOrResource(2131951878, "general_nearest_location") + " " + otDistanceText; //$NON-NLS-1$
					} else {
						descriptionText = null;
					}

					boolean isFlagVisible = StringUtils.isNotEmpty(descriptionText);
					LocalizedStrings localizedStrings1 = VirginApplication.getComponent(context).getLocalizedStrings();

					final String offerId = offerDetails.getOfferId();
					String badgeText;
					Date countdownDate = null;
					boolean isSaved;
					// Active offers count as saved and show the entered label for contests, or the
					// saved label otherwise. Inactive offers take, in order, the new label, a
					// countdown to the end date with no badge text when expiring, the
					// nearest-location text, or nothing.
					if (offerIndices.isOfferActive(offerId)) {
						isSaved = true;

						badgeText = offerDetails.isContest()
								? localizedStrings1.getTranslationOrResource(2131951905, "home_flag_entered")
								: localizedStrings1.getTranslationOrResource(2131951883, "general_saved");
					}
					else {
						isSaved = false;
						if (offerDetails.isNew()) {
							badgeText = localizedStrings1.getTranslationOrResource(2131951879, "general_new");
						}
						else if (offerDetails.isExpiring()) {
							countdownDate = offerDetails.getEndDate();
							badgeText = null;
						}
						else if (isFlagVisible) {
							// Fall back to the nearest location text.
							badgeText = descriptionText;
						}
						else {
							badgeText = null;
						}
					}

					String imageUrl = getOfferImageUrl(offerDetails);
					OfferRecord record;
					// Web-view offers become an OfferRecordImpl and others a plain OfferRecord.
					// Both receive the raw image URL plus the URL chosen by getOfferImageUrl, and
					// the same attributes.
					if (offerDetails.isWebViewOffer()) {
						String title = offerDetails.getTitle();
						String offerImageUrl = offerDetails.getImageUrl();
						String recordOfferId = offerDetails.getOfferId();
						offerDetails.getWebViewOfferUrl();
						boolean justForYouOffer = offerDetails.isJustForYouOffer();
						record = new OfferRecordImpl(category, title, offerImageUrl, imageUrl, countdownDate, recordOfferId, badgeText, isFlagVisible, isSaved, justForYouOffer, offerDetails.getStartDate(), offerDetails.getEndDate());
						applyOfferAttributes(offerDetails, record);
					} else {
						record = new OfferRecord(category, offerDetails.getTitle(), offerDetails.getImageUrl(), imageUrl, countdownDate, offerDetails.getOfferId(), badgeText, isFlagVisible, isSaved, offerDetails.isJustForYouOffer(), offerDetails.getStartDate(), offerDetails.getEndDate());
						applyOfferAttributes(offerDetails, record);
					}

					offerRecords.add(record);
				}
			}
		}

		return offerRecords;
	}

	/**
	 * Retries queued jobs first, then schedules this one. On SchedulerException the job is queued
	 * in param3 and the runnable in param1 is posted to the main looper after one second. Removing
	 * it first keeps at most one post pending. If a queued job fails during the flush, the new job
	 * is queued without being tried.
	 */
	public void scheduleJob(JobInfo jobInfo) {
		try {
			flushPendingJobs();
			p_2 jobHandler = (p_2) this.param2;
			Context applicationContext = (Context) this.argument0;
			jobHandler.getClass();
			p_2.F(applicationContext, jobInfo);
		} catch (SchedulerException e) {
			Logger2.error(e, "Scheduler failed to schedule jobInfo");
			ArrayList<JobInfo> arrayList = (ArrayList<JobInfo>) this.param3;
			// Locked to match flushPendingJobs, which iterates and removes under the same list
			// lock.
			synchronized (arrayList) {
				((ArrayList<JobInfo>) this.param3).add(jobInfo); // Re Schedule jobInfo as SchedulerException is thrown
			}
			Handler handler = new Handler(Looper.getMainLooper());
			ViewPostRunnable viewPostRunnable = (ViewPostRunnable) this.param1;
			handler.removeCallbacks(viewPostRunnable);
			handler.postDelayed(viewPostRunnable, 1000L);
		}
	}

	/**
	 * Hands each queued job to p_2.F in queue order and removes it only after that call returns;
	 * iterating a copy allows removal from the live list. If a call throws, that job and the later
	 * ones stay queued and the exception reaches the caller.
	 */
	public void flushPendingJobs() throws SchedulerException {
		synchronized ((ArrayList<JobInfo>) this.param3) {
			for (JobInfo pendingJob : new ArrayList<>((ArrayList<JobInfo>) this.param3)) {
				p_2 jobHandler = (p_2) this.param2;
				Context applicationContext = (Context) this.argument0;
				jobHandler.getClass();
				p_2.F(applicationContext, pendingJob);
				((ArrayList<JobInfo>) this.param3).remove(pendingJob);
			}
		}
	}

	/**
	 * Returns the wrapper already made for this owner, matched by identity, or creates one with
	 * argument0 as context and appends it to param3. Each owner therefore keeps a single wrapper
	 * across callbacks.
	 */
	public ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode owner) {
		ArrayList<ActionModeWrapper> actionModeWrappers = (ArrayList<ActionModeWrapper>) this.param3;
		for (int i = 0, actionModeWrappersSize = actionModeWrappers.size(); i < actionModeWrappersSize; i++) {
			ActionModeWrapper wrapper = actionModeWrappers.get(i);
			if (wrapper != null && ((ActionModeWrapper) wrapper).owner == owner) {
				return wrapper;
			}
		}
		ActionModeWrapper wrapper2 = new ActionModeWrapper((Context) this.argument0, owner);
		actionModeWrappers.add(wrapper2);
		return wrapper2;
	}

	/**
	 * Returns the cached token when it exists, has not reached expiresAt and was issued for the
	 * current channel id. Otherwise it requests a new token from the client in param2 and caches
	 * it. A missing channel id, an unsuccessful status, a null body or a RequestException each end
	 * in AuthException.
	 */
	public String createAuthToken() throws AuthException {
		String channelId = ((AirshipChannel) this.param3).getChannelId();

		if (channelId == null) {
			throw new AuthException("Unable to create token, channel not created");
		}

		String token = null;

		// Cache reads and writes share the argument0 lock, while the request itself runs outside
		// it, so concurrent callers can each request a token and the last one stored stays cached.
		synchronized (argument0) {
			if (((AuthToken) param1) != null && System.currentTimeMillis() < ((AuthToken) param1).expiresAt && channelId.equals(((AuthToken) param1).channelId)) {
				token = ((AuthToken) param1).token;
			}
		}

		if (token != null) {
			return token;
		}

		try {
			ApiResponse response = ((AuthClient) param2).requestToken(channelId);

			if (response.body != null && HttpStatus.isSuccessful(response.statusCode)) {
				AuthToken authToken = (AuthToken) response.body;
				synchronized (argument0) {
					param1 = authToken;
				}
				return ((AuthToken) response.body).token;
			} else {
				throw new AuthException("Failed to generate token. Response: " + response);
			}
		} catch (RequestException e) {
			throw new AuthException("Failed to generate token.", e);
		}

	}

	/**
	 * Converts the support action mode and menu item into framework types for the callback in
	 * param2; the item must be a MenuItemImpl or the cast fails.
	 */
	public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode owner, MenuItem item) {
		ActionModeWrapper actionModeWrapper = getActionModeWrapper(owner);
		MenuItemWrapperICS menuItemWrapper = new MenuItemWrapperICS((Context) this.argument0, (MenuItemImpl) item);
		return ((ActionMode.Callback) this.param2).onActionItemClicked(actionModeWrapper, menuItemWrapper);
	}

	/**
	 * Creates the component from its providers.
	 */
	@Override
	public Object get() {
		// Each call asks the providers again and builds a new AppComponent: argument0 gives the
		// application module, param2 the API module and param1 the location module.
		return new AppComponent(((ActivityRef) ((Provider) this.argument0).get()),
				((ApiModule) ((Provider) this.param2).get()),
				((LocationModule) ((Provider) this.param1).get()));
	}

	/**
	 * onCreateActionMode
	 */
	public boolean onCreateActionMode2(androidx.appcompat.view.ActionMode owner, SupportMenu menu) {
		// Reuses the single wrapper kept for this owner.
		ActionModeWrapper actionModeWrapper = getActionModeWrapper(owner);
		// Menu wrappers are cached per support menu in param1, so repeated create calls hand the
		// callback the same Menu object.
		Menu cachedMenu = (Menu) ((SimpleArrayMap) this.param1).get(menu);
		if (cachedMenu == null) {
			cachedMenu = new MenuWrapperICS((Context) this.argument0, menu);
			((SimpleArrayMap) this.param1).put(menu, cachedMenu);
		}
		return ((ActionMode.Callback) this.param2).onCreateActionMode(actionModeWrapper, cachedMenu);
	}

	/**
	 * Lazily builds the scheduler singleton with a double check under the class lock. Only the
	 * application context is stored, and all fields are set before the instance is published.
	 */
	public static ComponentManager getInstance(Context context) {
		if (ComponentManager.instance == null) {
			synchronized (ComponentManager.class) {
				if (ComponentManager.instance == null) {
					p_2 jobHandler = new p_2(10);
					ComponentManager jobManager = new ComponentManager();
					jobManager.param3 = new ArrayList<JobInfo>();
					jobManager.param1 = new ViewPostRunnable(jobManager, 5);
					jobManager.argument0 = context.getApplicationContext();
					jobManager.param2 = jobHandler;
					ComponentManager.instance = jobManager;
				}
			}
		}
		return ComponentManager.instance;
	}


	/**
	 * Left empty for callers that fill the fields themselves, as getInstance does.
	 */
	public ComponentManager() {

	}

	/**
	 * Each crypto constructor stores its one object in its own field, a Signature in argument0, a
	 * Cipher in param2 and a Mac in param3, and leaves the other fields null.
	 */
	public ComponentManager(Signature instance) {
		argument0 = instance;
		this.param2 = null;
		this.param3 = null;
		this.param1 = null;
	}

	public ComponentManager(Cipher instance) {
		argument0 = null;
		this.param2 = instance;
		this.param3 = null;
		this.param1 = null;
	}

	public ComponentManager(Mac instance) {
		argument0 = null;
		param1 = null;
		this.param3 = instance;
		param2 = null;
	}

}
