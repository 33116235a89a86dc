/*
 * Handles bus events for one offer-details screen and writes each result back into the wrapped
 * OfferDetailsFragment, reading and setting its public fields directly. Eligibility results store
 * game session data for PLAY TO WIN offers. They then either refresh the redeem button or pass a
 * result to OfferDetailsFragment.handleRedemptionResult. A successful redemption stores the
 * returned code in pendingCode; for a game offer with no stored eligibility response it can start
 * GameInitiateService, whose success event later opens ScratchNWinActivity with that code.
 * Arriving details either redeem a pending child game offer, close the screen, or are bound; error
 * events end in dialogs or in errors on the redeem button.
 */
package ca.dalnevan.mybenefits.offerdetails;

import gameevents.GameInitiateFailureEvent;
import gameevents.GameInitiateSuccessEvent;

import events.AuthMismatchEvent;
import events.GetOfferDetailsFailedEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NewOfferDetailsEvent;
import events.RedeemFailEvent;
import events.RedeemSuccessEvent;
import events.RedemptionResult;
import events.RemoteConnectionErrorEvent;
import events.RedemptionEligibleResult;

import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import app.shared.AnalyticsTracker;
import app.shared.BaseFragment;
import app.shared.RedeemOfferRunnable;
import app.ui.base.BaseActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.common.DialogFactory;


import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.gamification.scratchnwin.ScratchNWinActivity;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import app.offers.ui.OfferDismissListener;

import java.util.HashMap;

import com.squareup.otto.Subscribe;

import util.StringUtils;

/**
 * Every handler works through this one fragment, so it needs the fragment and its host activity to
 * still be present when an event arrives.
 */
public final class OfferDetailsEventSubscriber {
    public final OfferDetailsFragment fragment;

    public OfferDetailsEventSubscriber(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onAuthKeyMismatchFailure(AuthMismatchEvent authMismatchEvent) {
        fragment.navigateBack();
        DialogFactory.showAuthErrorDialog(fragment.getActivity());
    }

    /**
     * For a PLAY TO WIN offer whose failure response carries game details, this keeps the session
     * id, child reward offer id and expiry warning flag on the fragment before handing off. A
     * non-empty pendingOfferId is what later makes onNewOfferDetails redeem the child game offer
     * with that session id.
     */
    @Subscribe
    public void onCheckRedemptionFailure(RedemptionResult redemptionResult) {
        CheckRedemptionEligibilityResponse.Response event = redemptionResult.response;
        OfferDetailsFragment offerDetailsFragment = fragment;
        if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory()) && event != null && event.data != null && event.data.getJsondetails() != null) {
            offerDetailsFragment.pendingText = redemptionResult.response.data.getJsondetails().getSessionid();
            offerDetailsFragment.pendingOfferId = redemptionResult.response.data.getJsondetails().getChildRewardOfferId();
            offerDetailsFragment.gameSource = redemptionResult.response.data.getJsondetails().getMa_game_expiry_warn_text_flag();
        }
        OfferDetailsFragment.handleRedemptionResult(offerDetailsFragment, redemptionResult);
    }

    /**
     * Does nothing when the inner response is null. An empty remainingattempts only refreshes the
     * redeem button. Otherwise redeemRequested takes the user's terms acceptance: a positive count
     * refreshes the button, and zero or less goes to handleRedemptionResult as result 11. For
     * example, "3" refreshes the button and "0" goes to the handler. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    @Subscribe
    public void onCheckRedemptionSuccess(RedemptionEligibleResult redemptionEligibilityEvent) {
        String remainingAttemps;
        CheckRedemptionEligibilityResponse.Response response = redemptionEligibilityEvent.response.response;
        if (response != null) {
            remainingAttemps = response.remainingattempts;
            OfferDetailsFragment fragment = this.fragment;
            // This condition reduces to: data and its game details are non-null and the category is PLAY TO WIN.
            if (!(response.data == null || !"PLAY TO WIN".equals(fragment.offerDetails.getCategory()) || response.data.getJsondetails() == null)) {
                fragment.gameSource = response.data.getJsondetails().getMa_game_expiry_warn_text_flag();
            }
            if (StringUtils.isNotEmpty(remainingAttemps)) {
                // onSuccessfulRedemption reads redeemRequested to decide whether a game may start.
                fragment.redeemRequested = response.checkUserAcceptedTedTnc();
                if (Integer.parseInt(remainingAttemps) > 0) {
                    fragment.updateRedeemButton();
                    return;
                }
                // The result carries the response: its game flag picks the message shown.
                RedemptionResult noAttemptsLeft = new RedemptionResult(11);
                noAttemptsLeft.response = response;
                OfferDetailsFragment.handleRedemptionResult(fragment, noAttemptsLeft);
                return;
            }
            fragment.updateRedeemButton();
        }
    }

    /**
     * The host activity is cast to BaseActivity, so any other host makes this throw. Loading is
     * always dismissed. Codes 12, 13 and 14 stop there with no dialog, and any other code gets the
     * offer error dialog labelled with the benefit details screen.
     */
    @Subscribe
    public void onFailedRedemption(RedeemFailEvent redeemFailEvent) {
        int response = redeemFailEvent.errorCode;
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        baseActivity.dismissLoading();
        int tempResponseCode = redeemFailEvent.errorCode;
        if (!(tempResponseCode == 14 || tempResponseCode == 13 || tempResponseCode == 12)) {
            DialogFactory.showOfferErrorDialog(tempResponseCode, baseActivity, "benefit details");
        }
    }

    @Subscribe
    public void onGameInitiateFailure(GameInitiateFailureEvent gameInitiateFailureEvent) {
        BaseFragment baseFragment = this.fragment;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(baseFragment.context, "onGameInitiateFailure --> null", 1).show();
        baseFragment.navigateBack();
    }

    /**
     * Opens the scratch game with the offer, the initiate response, the code that
     * onSuccessfulRedemption stored in pendingCode, and the expiry warning flag kept in
     * gameSource.
     */
    @Subscribe
    public void onGameInitiateSuccess(GameInitiateSuccessEvent gameInitiateSuccessEvent) {
        fragment.navigateBack();
        ScratchNWinActivity.start(fragment.getActivity(), fragment.offerDetails, gameInitiateSuccessEvent.response, fragment.pendingCode, fragment.gameSource);
    }

    /**
     * The message depends on connectivity. With a connected active network the offer is treated as
     * expired; otherwise the user is asked to check the connection. The dismiss listener is built
     * with 1 for the expired case and 0 for the offline case. The screen is left right after the
     * dialog is shown, and the same message and tag are sent as a form error.
     */
    @Subscribe
    public void onGetOfferDetailsFailure(GetOfferDetailsFailedEvent getOfferDetailsFailedEvent) {
        String message;
        String trackingTag;
        OfferDetailsFragment offerDetailsFragment = fragment;
        ((BaseActivity) offerDetailsFragment.getActivity()).dismissLoading();
        MaterialAlertDialogBuilder builder = DialogFactory.createErrorDialog(offerDetailsFragment.getActivity());
        NetworkInfo activeNetworkInfo = offerDetailsFragment.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            message = offerDetailsFragment.getLocalizedString(2131952210, "offer_detail_expired");
            builder.setMessage(offerDetailsFragment.getLocalizedString(2131952210, "offer_detail_expired"));
            builder.setOnDismissListener(new OfferDismissListener(this, 1));
            trackingTag = "offer-expired";
        } else {
            message = offerDetailsFragment.getLocalizedString(2131951881, "general_please_check_connection");
            builder.setMessage(message);
            builder.setOnDismissListener(new OfferDismissListener(this, 0));
            trackingTag = "no-internet-connection";
        }
        builder.show();
        offerDetailsFragment.navigateBack();
        AnalyticsTracker.trackFormError(trackingTag, message, "benefit details");
    }

    /**
     * Shows the error on the redeem button instead of in a dialog; onRemoteConnectionIssue and
     * onUnderMaintenance do the same with their own strings.
     */
    @Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent middleWareErrorEvent) {
        OfferDetailsFragment fragment = this.fragment;
        String msg = fragment.getLocalizedString(2131951814, "error_vmmwsts0002");
        fragment.redemptionButton.showError(msg);
    }

    /**
     * When requestSent is set, the details belong to a redeem follow-up and are not bound. With a
     * pendingOfferId from a game eligibility failure, the offer is redeemed as a child game offer;
     * without one the screen closes. In both cases the flag is cleared so the next details are
     * handled normally.
     */
    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent newOfferDetailsEvent) {
        OfferDetailsFragment fragment = this.fragment;
        OfferDetails offer = newOfferDetailsEvent.offerDetails;
        if (fragment.requestSent) {
            if (StringUtils.isNotEmpty(fragment.pendingOfferId)) {
                HashMap gameParams = new HashMap<>();
                gameParams.put("IsGameOffer", "Y");
                gameParams.put("ischildgameoffer", "Y");
                // The same session id is sent under both key spellings.
                gameParams.put("sessionid", fragment.pendingText);
                gameParams.put("SessionId", fragment.pendingText);
                NetworkService.startRedeemOffer(fragment.context, offer, gameParams);
            } else {
                fragment.navigateBack();
            }
            fragment.requestSent = false;
            return;
        }
        offer.getOfferId();
        // A deferred open waits for these details and runs once with the stored pending offer,
        // source and list; pendingOffer is then cleared.
        if (fragment.awaitingDetails) {
            fragment.awaitingDetails = false;
            fragment.openOffer(offer, fragment.pendingOffer, fragment.pendingSource, fragment.offerList);
            fragment.pendingOffer = null;
        }
        ((BaseActivity) fragment.getActivity()).dismissLoading();
        // Only details whose id matches the fragment's offer id, ignoring case, replace
        // offerDetails and are bound; details for another offer are dropped.
        if (offer.getOfferId().equalsIgnoreCase(fragment.offerId)) {
            fragment.offerDetails = offer;
            fragment.bindOffer(newOfferDetailsEvent.offerDetails);
        }
    }

    @Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent remoteConnectionErrorEvent) {
        OfferDetailsFragment offerDetailsFragment = fragment;
        String msg = offerDetailsFragment.getLocalizedString(2131951815, "error_vmmwsts0004");
        offerDetailsFragment.redemptionButton.showError(msg);
    }

    /**
     * An askuserforrating of Y, in any case, sets ASK_USER_RATING in the preferences file of the
     * same name (mode 0 is MODE_PRIVATE). The bprmid becomes pendingCode. For a PLAY TO WIN offer
     * with no eligibility response, a game starts only if redeemRequested is set and the code is
     * non-empty. Every other case shows dialog 1 and, after 100 ms, runs RedeemOfferRunnable with
     * the redemption's coupon, URL and barcode fields.
     */
    @Subscribe
    public void onSuccessfulRedemption(RedeemSuccessEvent redeemSuccessEvent) {
        RedeemOfferResponse.Redemption redemption;
        String askUserForRatingFlag = redeemSuccessEvent.redemption.askuserforrating;
        boolean askUserForRating = StringUtils.isNotEmpty(askUserForRatingFlag) && "Y".equalsIgnoreCase(askUserForRatingFlag);
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        if (askUserForRating) {
            SharedPreferences.Editor editor = offerDetailsFragment.context.getSharedPreferences("ASK_USER_RATING", 0).edit();
            editor.putBoolean("ASK_USER_RATING", true);
            editor.apply();
        }
        redemption = redeemSuccessEvent.redemption;
        offerDetailsFragment.pendingCode = redemption.bprmid;

        if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory()) && offerDetailsFragment.eligibilityResponse == null) {
            if (offerDetailsFragment.redeemRequested && StringUtils.isNotEmpty(offerDetailsFragment.pendingCode)) {
                offerDetailsFragment.refreshHost();
                GameInitiateService.start(offerDetailsFragment.getActivity(), offerDetailsFragment.pendingCode, offerDetailsFragment.offerDetails.getOfferId());
            }
        } else {
            ((BaseActivity) offerDetailsFragment.getActivity()).dialogController.showDialog(1, null);
            String tempOfferId = "";

            // Within this branch a PLAY TO WIN offer always has eligibilityResponse set, so its id
            // comes from the child reward offer in that response, combined with the current API
            // details. Other offers use the fragment's own offerId.
            if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory())) {
                if (offerDetailsFragment.eligibilityResponse != null) {
                    tempOfferId = new OfferDetails(offerDetailsFragment.eligibilityResponse.data.getJsondetails().getChildRewardOfferId(), offerDetailsFragment.offerDetails.apiDetails).getOfferId();
                }
            } else {
                tempOfferId = offerDetailsFragment.offerId;
            }

            (new Handler()).postDelayed(new RedeemOfferRunnable(offerDetailsFragment.getActivity(), tempOfferId, redemption.couponcode, redemption.bprmid, redemption.uniqueofferurl, redemption.uniqueofferurlcfr, redemption.displayuniqueurlflag, redemption.barcodevalue, redemption.barcodeflag, redemption.uniqueurlbuttontexteng, redemption.uniqueurlbuttontextcfr, null, offerDetailsFragment.getFeaturedArea(), offerDetailsFragment.fromScreen, offerDetailsFragment.previousScreen), 100L);
        }
        // This is cleared on every path, so an old response cannot send the next game redemption
        // down the dialog branch.
        offerDetailsFragment.eligibilityResponse = null;
    }

    @Subscribe
    public void onUnderMaintenance(MaintenanceEvent maintenanceEvent) {
        OfferDetailsFragment fragment = this.fragment;
        String msg = fragment.getLocalizedString(2131951822, "error_vmpssts0035");
        fragment.redemptionButton.showError(msg);
    }
}
