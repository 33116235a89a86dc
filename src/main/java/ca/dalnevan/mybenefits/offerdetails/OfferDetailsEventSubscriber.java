package ca.dalnevan.mybenefits.offerdetails;

import gameevents.GameInitiateFailureEvent;
import gameevents.GameInitiateSuccessEvent;

import redemptionevents.AuthMismatchEvent;
import redemptionevents.GetOfferDetailsFailedEvent;
import redemptionevents.MaintenanceEvent;
import redemptionevents.MiddleWareErrorEvent;
import redemptionevents.NewOfferDetailsEvent;
import redemptionevents.RedeemFailEvent;
import redemptionevents.RedeemSuccessEvent;
import redemptionevents.RedemptionResult;
import redemptionevents.RemoteConnectionErrorEvent;
import redemptionevents.RedemptionEligibilityEvent;

import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import app.shared.AnalyticsTracker;
import app.shared.BaseFragment;
import app.shared.RedeemOfferRunnable;
import base.BaseActivity;

import dialogs.AlertDialogBuilder;

import notices.DialogFactory;

import alerts.DialogBuilderParams;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.gamification.scratchnwin.ScratchNWinActivity;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import benefits.DialogActionListener;

import java.util.HashMap;

import bus.Subscribe;

import util.StringUtils;

/**
 * Holds the event bus handlers for the details fragment. Several of them cast getActivity() to
 * BaseActivity, so they assume the fragment is attached to one.
 */
public final class OfferDetailsEventSubscriber {
    public final OfferDetailsFragment fragment;

    public OfferDetailsEventSubscriber(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onAuthKeyMismatchFailure(AuthMismatchEvent authMismatchEvent) {
        fragment.hideProgress();
        DialogFactory.showAuthKeyMismatch(fragment.getActivity(), authMismatchEvent.message);
    }

    @Subscribe
    public void onCheckRedemptionFailure(RedemptionResult redemptionResult) {
        CheckRedemptionEligibilityResponse.Response event = redemptionResult.response;
        OfferDetailsFragment offerDetailsFragment = fragment;
        // Game session data is stored only for PLAY TO WIN offers whose nested response is
        // complete. The failure handling below runs in every case.
        if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory()) && event != null && event.data != null && event.data.getJsondetails() != null) {
            offerDetailsFragment.sessionId = redemptionResult.response.data.getJsondetails().getSessionid();
            offerDetailsFragment.childRewardOfferId = redemptionResult.response.data.getJsondetails().getChildRewardOfferId();
            offerDetailsFragment.gameExpiryWarnTextFlag = redemptionResult.response.data.getJsondetails().getMa_game_expiry_warn_text_flag();
        }
        OfferDetailsFragment.handleRedemptionFailure(offerDetailsFragment, redemptionResult);
    }

    @Subscribe
    public void onCheckRedemptionSuccess(RedemptionEligibilityEvent redemptionEligibilityEvent) {
        String remainingAttemps;
        CheckRedemptionEligibilityResponse.Response response = redemptionEligibilityEvent.eligibility.response;
        if (response != null) {
            remainingAttemps = response.remainingattempts;
            OfferDetailsFragment fragment = this.fragment;
            // This condition reduces to: data is non-null and the category is PLAY TO WIN.
            if (!(response.data == null || !"PLAY TO WIN".equals(fragment.offerDetails.getCategory()) || response.data == null)) {
                fragment.gameExpiryWarnTextFlag = response.data.getJsondetails().getMa_game_expiry_warn_text_flag();
            }
            // A missing attempt count lets redemption continue. A non-numeric count makes parseInt
            // throw. Zero or fewer attempts turns into failure result 11.
            if (StringUtils.isNotEmpty(remainingAttemps)) {
                fragment.userAcceptedTnc = response.checkUserAcceptedTedTnc();
                if (Integer.parseInt(remainingAttemps) > 0) {
                    fragment.continueRedemption();
                    return;
                }
                OfferDetailsFragment.handleRedemptionFailure(fragment, new RedemptionResult(11));
                return;
            }
            fragment.continueRedemption();
        }
    }

    @Subscribe
    public void onFailedRedemption(RedeemFailEvent redeemFailEvent) {
        int response = redeemFailEvent.errorCode;
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        baseActivity.dismissLoading();
        int tempResponseCode = redeemFailEvent.errorCode;
        // Codes 12, 13 and 14 get no dialog here, but loading is dismissed for every code.
        if (!(tempResponseCode == 14 || tempResponseCode == 13 || tempResponseCode == 12)) {
            DialogFactory.showRedemptionError(tempResponseCode, baseActivity, "benefit details");
        }
    }

    @Subscribe
    public void onGameInitiateFailure(GameInitiateFailureEvent gameInitiateFailureEvent) {
        BaseFragment baseFragment = this.fragment;
        Toast.makeText(baseFragment.context, "onGameInitiateFailure --> null", 1).show();
        baseFragment.hideProgress();
    }

    @Subscribe
    public void onGameInitiateSuccess(GameInitiateSuccessEvent gameInitiateSuccessEvent) {
        fragment.hideProgress();
        ScratchNWinActivity.start(fragment.getActivity(), fragment.offerDetails, gameInitiateSuccessEvent.response, fragment.bprmId, fragment.gameExpiryWarnTextFlag);
    }

    @Subscribe
    public void onGetOfferDetailsFailure(GetOfferDetailsFailedEvent getOfferDetailsFailedEvent) {
        String message;
        String trackingTag;
        OfferDetailsFragment offerDetailsFragment = fragment;
        ((BaseActivity) offerDetailsFragment.getActivity()).dismissLoading();
        AlertDialogBuilder builder = DialogFactory.createDialogBuilder(offerDetailsFragment.getActivity());
        NetworkInfo activeNetworkInfo = offerDetailsFragment.connectivityManager.getActiveNetworkInfo();
        DialogBuilderParams params = (DialogBuilderParams) builder.params;
        // A connected network means the details are reported as expired; otherwise a connection
        // error is shown. The dialog text and the tracked message are the same string.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            message = offerDetailsFragment.localizer.getText(2131952210, "offer_detail_expired");
            params.message = offerDetailsFragment.localizer.getText(2131952210, "offer_detail_expired");
            params.listener = new DialogActionListener(this, 1);
            trackingTag = "offer-expired";
        } else {
            message = offerDetailsFragment.localizer.getText(2131951881, "general_please_check_connection");
            params.message = message;
            params.listener = new DialogActionListener(this, 0);
            trackingTag = "no-internet-connection";
        }
        builder.show();
        offerDetailsFragment.onOfferDetailsUnavailable();
        AnalyticsTracker.trackFormError(trackingTag, message, "benefit details");
    }

    @Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent middleWareErrorEvent) {
        OfferDetailsFragment fragment = this.fragment;
        String msg = fragment.getLocalizedString(2131951814, "error_vmmwsts0002");
        fragment.redemptionButton.showError(msg);
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent newOfferDetailsEvent) {
        OfferDetailsFragment fragment = this.fragment;
        OfferDetails offer = newOfferDetailsEvent.offerDetails;
        // A pending child-game redemption takes over this event. It redeems the child offer with
        // the game parameters, or only hides progress when there is no child id. The flag is
        // cleared either way, and the normal display is skipped.
        if (fragment.pendingChildGameRedemption) {
            if (StringUtils.isNotEmpty(fragment.childRewardOfferId)) {
                HashMap gameParams = new HashMap<>();
                gameParams.put("IsGameOffer", "Y");
                gameParams.put("ischildgameoffer", "Y");
                gameParams.put("sessionid", fragment.sessionId);
                gameParams.put("SessionId", fragment.sessionId);
                NetworkService.startRedeemOffer(fragment.context, offer, gameParams);
            } else {
                fragment.hideProgress();
            }
            fragment.pendingChildGameRedemption = false;
            return;
        }
        offer.getOfferId();
        // The flag is reset before redeeming so a repeated event redeems only once. The payload is
        // dropped afterwards.
        if (fragment.redeemOnLoad) {
            fragment.redeemOnLoad = false;
            fragment.redeem(offer, fragment.redeemMode, fragment.redeemPayload, fragment.redeemOrigin);
            fragment.redeemPayload = null;
        }
        ((BaseActivity) fragment.getActivity()).dismissLoading();
        // Only details whose id matches the fragment's offer replace the shown ones. Events for
        // other offers are ignored apart from dismissing loading.
        if (offer.getOfferId().equalsIgnoreCase(fragment.offerId)) {
            fragment.offerDetails = offer;
            fragment.showOfferDetails(newOfferDetailsEvent.offerDetails);
        }
    }

    @Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent remoteConnectionErrorEvent) {
        OfferDetailsFragment offerDetailsFragment = fragment;
        String msg = offerDetailsFragment.getLocalizedString(2131951815, "error_vmmwsts0004");
        offerDetailsFragment.redemptionButton.showError(msg);
    }

    @Subscribe
    public void onSuccessfulRedemption(RedeemSuccessEvent redeemSuccessEvent) {
        RedeemOfferResponse.Redemption redemption;
        String askUserForRatingFlag = redeemSuccessEvent.redemption.askuserforrating;
        // The rating prompt is requested only for a flag equal to "Y", ignoring case. It is stored
        // in preferences for later.
        boolean askUserForRating = StringUtils.isNotEmpty(askUserForRatingFlag) && "Y".equalsIgnoreCase(askUserForRatingFlag);
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        if (askUserForRating) {
            SharedPreferences.Editor editor = offerDetailsFragment.context.getSharedPreferences("ASK_USER_RATING", 0).edit();
            editor.putBoolean("ASK_USER_RATING", true);
            editor.apply();
        }
        redemption = redeemSuccessEvent.redemption;
        offerDetailsFragment.bprmId = redemption.bprmid;

        // The first stage of a PLAY TO WIN redemption starts the game instead of showing the
        // coupon. It needs accepted terms and a non-empty bprmId; otherwise nothing further
        // happens.
        if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory()) && offerDetailsFragment.childOfferResponse == null) {
            if (offerDetailsFragment.userAcceptedTnc && StringUtils.isNotEmpty(offerDetailsFragment.bprmId)) {
                offerDetailsFragment.showProgress();
                GameInitiateService.start(offerDetailsFragment.getActivity(), offerDetailsFragment.bprmId, offerDetailsFragment.offerDetails.getOfferId());
            }
        } else {
            ((BaseActivity) offerDetailsFragment.getActivity()).eventDispatcher.dispatch(1, null);
            String tempOfferId = "";

            // In this branch a PLAY TO WIN offer always has a child response, so the coupon shown
            // is for the child reward offer.
            if ("PLAY TO WIN".equals(offerDetailsFragment.offerDetails.getCategory())) {
                if (offerDetailsFragment.childOfferResponse != null) {
                    tempOfferId = new OfferDetails(offerDetailsFragment.childOfferResponse.data.getJsondetails().getChildRewardOfferId(), offerDetailsFragment.offerDetails.apiDetails).getOfferId();
                }
            } else {
                tempOfferId = offerDetailsFragment.offerId;
            }

            (new Handler()).postDelayed(new RedeemOfferRunnable(offerDetailsFragment.getActivity(), tempOfferId, redemption.couponcode, redemption.bprmid, redemption.uniqueofferurl, redemption.uniqueofferurlcfr, redemption.displayuniqueurlflag, redemption.barcodevalue, redemption.barcodeflag, redemption.uniqueurlbuttontexteng, redemption.uniqueurlbuttontextcfr, null, offerDetailsFragment.getScreenName(), offerDetailsFragment.featuredArea, offerDetailsFragment.fromScreen), 100L);
        }
        // This is cleared after every success, so the next PLAY TO WIN redemption starts again at
        // the game stage.
        offerDetailsFragment.childOfferResponse = null;
    }

    @Subscribe
    public void onUnderMaintenance(MaintenanceEvent maintenanceEvent) {
        OfferDetailsFragment fragment = this.fragment;
        String msg = fragment.getLocalizedString(2131951822, "error_vmpssts0035");
        fragment.redemptionButton.showError(msg);
    }
}
