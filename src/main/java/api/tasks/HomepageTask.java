/*
 * Refreshes the home catalogue from one homepage request that returns four offer lists. Offer
 * details that are no longer in the response are pruned along with their index entries, and the
 * lists are indexed again under fixed section names or their own category keys. With ready auth it
 * also fetches the profile, indexes the personalized offers, saves the profile and may update auth
 * and start a sync. The details map, indices and discover items are shared objects on the service
 * and are saved both after pruning and at the end.
 */
package api.tasks;

import util.ListUtils;

import android.content.Context;
import android.content.SharedPreferences;

import util.StringUtils;
import app.shared.DataCache;
import api.request.AuthParams;
import api.request.RequestParams;
import app.offers.OfferRecord;
import app.events.EventBus;
import homepage.HomeEvent;
import network.virgin.api.VirginApiClient;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiProfile;
import ca.dalnevan.mybenefits.api.responses.virgin.PartialApiOfferDetails;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.profile.MobileServiceProfileResponse;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import java.util.ArrayList;
import java.util.List;

public class HomepageTask
        extends BaseNetworkTask {


    /**
     * Marks the request as HOMEPAGE/CATALOGUE when the task is built; execute later switches this
     * same params object to PROFILE/GET for the profile call.
     */
    public HomepageTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
        params.setAction(ActionType.HOMEPAGE);
        params.setSubAction(SubActionType.CATALOGUE);
    }

    /**
     * Adds partial offers to the details map and to the category index, skipping null offers,
     * offers with an empty id and game children. A non-empty category argument overrides each
     * offer's own category key. Example: if the index holds [A] under TRENDING and the offers are
     * A and B, the list becomes [A, B], because an id is appended only when it is absent.
     */
    public static void indexOffers(OfferDetailsMap offerDetailsMap, OfferIndices offerIndices, String category, List<PartialApiOfferDetails> offers) {
        if (!ListUtils.isEmpty(offers)) {
            for (final PartialApiOfferDetails offer : offers) {
                if (offer == null || StringUtils.isEmpty(offer.offerid) ||
                        offer.isGameChild()) continue;

                OfferDetails details = new OfferDetails(offer.offerid, offer);

                if (null != offerDetailsMap) {
                    if (!StringUtils.isEmpty(details.getOfferId())) {
                        final String offerId = details.getOfferId();
                        final OfferDetails existing = offerDetailsMap.get(offerId);
                        // Partial data never replaces full details: an entry is written only when
                        // it is missing or is itself partial.
                        if (existing == null || existing.hasPartialData()) {
                            offerDetailsMap.put(offerId, details);
                        }
                    }
                }

                final String categoryKey = StringUtils.isEmpty(category) ? details.getCategoryKey() : category;
                if (offerIndices != null && !StringUtils.isEmpty(details.getOfferId())
                        && !StringUtils.isEmpty(categoryKey)) {
                    List<String> offerIds = offerIndices.get(categoryKey);
                    if (null == offerIds) {
                        offerIds = new ArrayList<>();
                    }
                    if (!offerIds.contains(details.getOfferId())) {
                        offerIds.add(details.getOfferId());
                    }
                    offerIndices.put(categoryKey, offerIds);
                }
            }
        }
    }

    @Override
    public final void execute() {
        VirginApiClient api = this.api;
        NetworkService service = this.service;
        RequestParams params = this.params;
        DataCache storage = this.storage;
        try {
            MobileServiceProfileResponse horizontalData;
            // Collects the ids of every non-game-child offer in the response; detail entries whose
            // id is not in this list are pruned below.
            final List<String> validOffersIds = new ArrayList<>();
            AuthParams authParams = new AuthParams();
            HomepageResponse homeOffers = VirginApiClient.execute(api.endpoints.getHomepage(authParams, params));

            VirginApiClient.checkResponseStatus(homeOffers, params);
            OfferIndices offerIndices;
            OfferDetailsMap offerDetailsMap = service.offerDetailsMap;
            offerIndices = service.offerIndices;
            DiscoverItemsList discoverItems = service.discoverItems;

            // Category lists are emptied first so that the indexing further down rebuilds them
            // only from this response.
            offerIndices.clearOffersInCategories();

            HomepageResponse.Data mData = homeOffers.response.data;
//            store offerIds in [List]validOfferIds
            for (final PartialApiOfferDetails categoryOffer : mData.categoryoffers) {
                if(!categoryOffer.isGameChild())
                validOffersIds.add(categoryOffer.offerid);
            }
            for (final PartialApiOfferDetails merchandisedOffer : mData.merchandisedoffers) {
                if(!merchandisedOffer.isGameChild())
                validOffersIds.add(merchandisedOffer.offerid);
            }
            for (final PartialApiOfferDetails aggregatedOffer : mData.aggregatedoffers) {
                if(!aggregatedOffer.isGameChild())
                validOffersIds.add(aggregatedOffer.offerid);
            }
            // Only the personalized list is checked for null and emptiness here; the other three
            // lists are iterated directly.
            if(mData.personalizedoffers!=null && mData.personalizedoffers.size()>0)
            for (final PartialApiOfferDetails personalizedOffer : mData.personalizedoffers) {
                if(!personalizedOffer.isGameChild())
                validOffersIds.add(personalizedOffer.offerid);
            }

//            Removing invalid offerIds from the [Map]offerDetailsMap, and respect records as well
            for (String offerId: offerDetailsMap.keySet()) {
                  // For a stale id, the detail entry is removed, along with any discover item
                  // whose region equals the id. While the indices are not empty, matching active
                  // and past redeemed offers are also removed and the id is dropped from the
                  // category lists.
                  if (!validOffersIds.contains(offerId)) {
                      offerDetailsMap.remove(offerId);
//                    remove suggested offers
                      if(discoverItems!=null) {
                          int sugOfrSize = discoverItems.size();
                          for (int i =0;i<discoverItems.size();i++){
                              if(((OfferRecord) discoverItems.get(i)).region.equals(offerId)){
                                  String tmp = ((OfferRecord) discoverItems.get(i)).region;
                                  discoverItems.remove(i);
                              }
                          }
                      }
//                      remove invalid offers from indices
                     if(!offerIndices.isEmpty()) {
                         offerIndices.isEmpty();
                         List<RedeemedOffer> actRdmOfrs = offerIndices.getActive();
                         List<RedeemedOffer> pstRdmOfrs = offerIndices.getPast();
                         for (int i = 0; i < actRdmOfrs.size(); i++) {
                             if (actRdmOfrs.get(i).offerid.equals(offerId)) {
                                 String tmp = actRdmOfrs.get(i).offerid;
                                 actRdmOfrs.remove(i);
                             }
                         }
                         for (int i = 0; i < pstRdmOfrs.size(); i++) {
                             if (pstRdmOfrs.get(i).offerid.equals(offerId)) {
                                 String tmp = pstRdmOfrs.get(i).offerid;
                                 pstRdmOfrs.remove(i);
                             }
                         }
                         offerIndices.removeOfferIdInCategories(offerId);
                     }
                  }
            }
            // Saved right after pruning, so the pruned state is persisted even when the profile
            // branch below returns early.
            storage.save(offerIndices);
            storage.save(offerDetailsMap);
            if (null != discoverItems) {
                storage.save(discoverItems);
            }
            Context context = service.getApplicationContext();
            long timestamp = System.currentTimeMillis();
            // Mode 0 is private mode; the time of this homepage call is stored under
            // "home-call-api-timestamp", and apply writes it asynchronously.
            SharedPreferences.Editor editor = context.getSharedPreferences("timestamp-key", 0).edit();
            editor.putLong("home-call-api-timestamp", timestamp);
            editor.apply();
            Auth auth = storage.getCached(Auth.class);
            // The profile step runs only with ready auth, and the keep-alive token and profile id
            // are put into the shared params before the call.
            if (null != auth && auth.isReady()) {
                params.putParam("Params.KeepAliveToken", auth.getToken());
                params.setProfileId(auth.getProfileId());
                params.setAction(ActionType.PROFILE);
                params.setSubAction(SubActionType.GET);
                horizontalData = api.getMobileServiceProfile(authParams, params);

                final MobileServiceProfileResponse.Data mData2 =  horizontalData.response.data;
                ApiProfile apiProfile = mData2.profile;
                // Copies the profile pill's new-notifications flag into a static field on
                // HomeFragment.
                HomeFragment.hasNewNotifications = apiProfile.profilepill.newnotificationsavailable;
                if (mData2.profile.personalizedoffers != null && mData2.profile.personalizedoffers.size() > 0) {
                    for (final PartialApiOfferDetails apd : mData2.profile.personalizedoffers) {
                        // These ids are added after pruning has finished, so they do not change
                        // which details were removed.
                        validOffersIds.add(apd.offerid);
                    }
                }
                    // Personalized profile offers are indexed under "JUST FOR YOU"; an offer that
                    // already holds full details keeps them.
                    indexOffers(offerDetailsMap, offerIndices, "JUST FOR YOU", mData2.profile.personalizedoffers);
                    offerIndices.get("JUST FOR YOU");
                    ApiProfile profileData = horizontalData.response.data.profile;
                    Profile profile = profileData == null ? null : new Profile(profileData);
                    // If the response has no profile, the task returns here and skips the
                    // SPOTLIGHT, TRENDING and category indexing and the final saves.
                    if (null == profile) return;
                    // A non-empty mdn from the profile is written into auth and saved, and then a
                    // sync is started on the service.
                    if (StringUtils.isNotEmpty(profile.getMdn())) {
                        auth.setMdn(profile.getMdn());
                        storage.save(auth);
                        NetworkService.startSync(service, false);
                    }
                    storage.save(profile);
                }

            // Merchandised and aggregated offers go under fixed section keys, and category offers
            // are indexed with a null category so that each one uses its own category key.
            indexOffers(offerDetailsMap, offerIndices, "SPOTLIGHT", mData.merchandisedoffers);
            offerIndices.get("SPOTLIGHT");

            indexOffers(offerDetailsMap, offerIndices, "TRENDING", mData.aggregatedoffers);
            offerIndices.get("TRENDING");

            indexOffers(offerDetailsMap, offerIndices, null, mData.categoryoffers);
            for (String category : offerIndices.getCategories()) {
                offerIndices.get(category);
            }
            storage.save(offerIndices);
            storage.save(offerDetailsMap);
            // User links are saved only when the response includes them.
            if (mData.user_links != null) {
                User_Links user_links = mData.user_links;
                storage.save(user_links);
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Runs the inherited handling and then posts a HomeEvent with code 25, so any failure in
     * execute, including one in the profile step, reaches HomeEvent subscribers.
     */
    @Override
    public final void handleError (Exception e) {
        super.handleError(e);
        EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
        bus.post(new HomeEvent(25));
    }
}
