/*
 * Opens the offers for a tapped partner location. It gathers in-app offers from the cached
 * category indices and offer details whose partner code matches the location's, ignoring case. It
 * passes them through Analytics.filterOffers with the localized online and in-store labels, then
 * branches on the count. One offer opens OfferDetailsActivity and records a nearby analytics
 * event, several open OfferDetailsListActivity over their combined date range, and a null or empty
 * result does nothing.
 */
package ca.dalnevan.mybenefits.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.shared.AnalyticsTracker;
import app.shared.DataCache;
import app.shared.LocalizedStrings;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;

import util.Analytics;
import util.DateUtils;

import app.offers.ui.Offer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PartnerClickListener implements View.OnClickListener {
   public final DataCache cache;
   public final LocalizedStrings resources;
   public final PartnerLocation partnerLocation;
   public final NearbyFragment fragment;
   public final String featuredArea;

   public PartnerClickListener(DataCache cache, LocalizedStrings resources, PartnerLocation partnerLocation, NearbyFragment fragment, String featuredArea) {
      this.cache = cache;
      this.resources = resources;
      this.partnerLocation = partnerLocation;
      this.fragment = fragment;
      this.featuredArea = featuredArea;
   }

   @Override
   public void onClick(View view) {
      int itemType = NearbyAdapter$NearbyViewHolder.VIEW_TYPE;
      String partnerCode = this.partnerLocation.partnerCode;
      // Both lookups read only the cache. If either is absent, partnerOffers stays null and
      // filterOffers receives null instead of a list.
      OfferIndices indices = (OfferIndices)this.cache.getCached(OfferIndices.class);
      OfferDetailsMap detailsMap = (OfferDetailsMap)this.cache.getCached(OfferDetailsMap.class);
      ArrayList partnerOffers;
      if (indices != null && detailsMap != null) {
         partnerOffers = new ArrayList();
         for (String category : indices.getCategories()) {
            List<String> offerIds = indices.get(category);
            if (offerIds != null && offerIds.size() > 0) {
               for (String offerId : offerIds) {
                  OfferDetails details = (OfferDetails)detailsMap.get(offerId);
                  // Lowercasing with Locale.ROOT keeps the match independent of the device
                  // language. The contains check stops an offer listed under several categories
                  // from being added more than once.
                  if (details != null && details.isInApp() && details.getPartnerCode().toLowerCase(Locale.ROOT).equals(partnerCode.toLowerCase(Locale.ROOT)) && !partnerOffers.contains(details)) {
                     partnerOffers.add(details);
                  }
               }
            }
         }
      } else {
         partnerOffers = null;
      }

      String inStore = this.resources.getTranslationOrResource(2131952221, "offer_in_store");
      ArrayList offerItems = Analytics.filterOffers(partnerOffers, indices, this.resources.getTranslationOrResource(2131952222, "offer_online"), inStore);
      // The screen is reported as "MAP" when mapShown is true, and as "LIST" otherwise.
      String fromScreen = this.fragment.mapShown ? "MAP" : "LIST";

      if (offerItems != null && offerItems.size() == 1) {
         Offer offer = (Offer)offerItems.get(0);
         Context context = this.fragment.getActivity();
         String offerId = offer.offerId;
         Offer trackedOffer = (Offer)offerItems.get(0);
         ArrayList discoverItems = this.fragment.discoverItems;
         int noValue = OfferDetailsActivity.NO_VALUE;
         // The intent carries the single offer's id together with the featured area, the screen
         // name and the fragment's discoverItems list.
         Intent intent = (new Intent(context, OfferDetailsActivity.class)).putExtra("offer-id", offerId).putExtra("should-send-benefit-details-analytic-state", false);
         context.startActivity(intent.putExtra("featured-area", this.featuredArea).putExtra("from-screen", fromScreen).putExtra("all-offers-discover-list", discoverItems).putExtra("previous-screen", 3));
         // Tracking runs after startActivity, using the offer's category, title and sub-category
         // with the label "benefit details".
         AnalyticsTracker.trackNearby(trackedOffer.category, trackedOffer.title, trackedOffer.subCategory, this.featuredArea, "benefit details");
         return;
      }

      if (offerItems != null && offerItems.size() > 1) {
         Activity activity = this.fragment.getActivity();
         String partnerName = this.partnerLocation.partnerName;
         int defaultValue = OfferDetailsListActivity.DEFAULT_VALUE;
         Date startDate = null;
         Date endDate = null;

         // startDate is replaced whenever DateUtils.compare(startDate, item.startDate) is
         // negative, and endDate whenever the end comparison is positive. A null running value is
         // always replaced. Under the usual compare sign convention, this keeps the latest start
         // and the earliest end: starts on day 5 and day 9 give day 9.
         for (Offer item : (ArrayList<Offer>)offerItems) {
            if (startDate == null || DateUtils.compare(startDate, item.startDate) < 0) {
               startDate = item.startDate;
            }

            if (endDate == null || DateUtils.compare(endDate, item.endDate) > 0) {
               endDate = item.endDate;
            }
         }

         // This is reached when startDate is still null after the loop, for example when every
         // item's start date is null. The end-date check works the same way.
         if (startDate == null) {
            throw new IllegalArgumentException("supplied offer items do not have a start date");
         }

         if (endDate == null) {
            throw new IllegalArgumentException("supplied offer items do not have an end date");
         }

         // The list screen is titled with the partner name from the tapped location, not from the
         // offers.
         OfferDetailsListActivity.launch(activity, offerItems, partnerName, startDate, endDate, null, fromScreen, null, null);
      }

   }
}
