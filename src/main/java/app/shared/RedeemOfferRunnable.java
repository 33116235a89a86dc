/*
 * Deferred action that, when run, opens the promo-code screen for one offer or only records that
 * it could not, logging a different analytics event for each of its three outcomes. Every offer
 * field and the source screen are captured once in the constructor and read unchanged by run, so
 * the instance can be invoked later from anywhere that holds it.
 */
package app.shared;

import android.app.Activity;

import util.StringUtils;
import app.contest.ui.Venue;

import ca.dalnevan.mybenefits.promo.PromoCodeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RedeemOfferRunnable implements Runnable {

  public final Activity activity;
  public final String offerName;
  public final String offerCode;
  public final String bprmId;
  public final String offerType;
  public final String offerTitle;
  public final String offerDescription;
  public final String offerImageUrl;
  public final String offerStartDate;
  public final String offerEndDate;
  public final String offerTerms;
  public final Venue venue;
  public final String featuredArea;
  public final String fromScreen;
  public final int flags;

  public RedeemOfferRunnable(Activity activity, String offerName, String offerCode, String bprmId, String offerType, String offerTitle, String offerDescription, String offerImageUrl, String offerStartDate, String offerEndDate, String offerTerms, Venue venue, String featuredArea, String fromScreen, int flags) {
    this.activity = activity;
    this.offerName = offerName;
    this.offerCode = offerCode;
    this.bprmId = bprmId;
    this.offerType = offerType;
    this.offerTitle = offerTitle;
    this.offerDescription = offerDescription;
    this.offerImageUrl = offerImageUrl;
    this.offerStartDate = offerStartDate;
    this.offerEndDate = offerEndDate;
    this.offerTerms = offerTerms;
    this.venue = venue;
    this.featuredArea = featuredArea;
    this.fromScreen = fromScreen;
    this.flags = flags;
  }

  @Override
  public final void run() {
    // A bprmId counts as usable only when it is non-empty and not "0" in any case. With offerCode
    // "ABC" and bprmId "123" this branch opens the screen; with bprmId "0" it falls through to the
    // later checks.
    if (StringUtils.isNotEmpty(this.offerCode) && StringUtils.isNotEmpty(this.bprmId) && !this.bprmId.equalsIgnoreCase("0")) {
      // fromScreen goes into the intent twice, once through createIntent and again as the
      // from-screen extra, alongside the venue and featured-area extras.
      this.activity.startActivity(PromoCodeActivity.createIntent(this.activity, this.offerName, this.offerCode, this.offerType, this.offerTitle, this.offerDescription, this.offerImageUrl, this.offerStartDate, this.offerEndDate, this.offerTerms, this.bprmId, this.fromScreen, this.flags).putExtra("venue-intent", this.venue).putExtra("featured-area", this.featuredArea).putExtra("from-screen", this.fromScreen));
      FirebaseAnalytics.getInstance(this.activity).logEvent("and_coupon_bprmid_found_for_all_offers", null);
    } else if ("EnterContestActivity".equalsIgnoreCase(this.fromScreen) && StringUtils.isNotEmpty(this.bprmId) && !this.bprmId.equalsIgnoreCase("0")) {
      this.activity.startActivity(PromoCodeActivity.createIntent(this.activity, this.offerName, this.offerCode, this.offerType, this.offerTitle, this.offerDescription, this.offerImageUrl, this.offerStartDate, this.offerEndDate, this.offerTerms, this.bprmId, this.fromScreen, this.flags).putExtra("venue-intent", this.venue).putExtra("featured-area", this.featuredArea).putExtra("from-screen", this.fromScreen));
      FirebaseAnalytics.getInstance(this.activity).logEvent("and_coupon_bprmid_found_for_contest", null);
    } else {
      // Neither condition held, for example because bprmId is empty or "0", so no screen opens and
      // only the not-found event is logged.
      FirebaseAnalytics.getInstance(this.activity).logEvent("and_coupon_bprmid_found_not_found", null);
    }

  }
}
