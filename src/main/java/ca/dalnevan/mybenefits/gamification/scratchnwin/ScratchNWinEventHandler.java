/*
 * Drives the scratch-card screen from bus events, reading and writing state that lives on the
 * activity. A successful game initiate stores the response, resets per-round flags and lets the
 * activity redraw. An eligible-redemption result requests details for the prize offer, and
 * matching details for a won game then trigger the redeem call with the game session attached. A
 * redeem success schedules the redeemed-offer display and closes the screen, and failures dismiss
 * loading or show an error dialog. Later handlers read gameResponse and gameInitResponse, so an
 * initiate success must arrive before them.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import gameevents.GameCompleteFailureEvent;
import gameevents.GameCompleteSuccessEvent;
import gameevents.GameInitiateFailureEvent;
import gameevents.GameInitiateSuccessEvent;

import events.RedemptionEligibleResult;
import events.GetOfferDetailsFailedEvent;
import events.NewOfferDetailsEvent;
import events.RedeemFailEvent;
import events.RedeemSuccessEvent;
import events.RedemptionResult;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import app.shared.RedeemOfferRunnable;

import com.squareup.otto.Subscribe;

import app.common.DialogFactory;

import util.StringUtils;

/**
 * Receives bus events for one ScratchNWinActivity and drives its screen state. Handlers are marked
 * with Subscribe and run only while this object is registered on the bus.
 */
public final class ScratchNWinEventHandler {

    /**
     * Every handler reads or writes this activity's fields; the handler keeps no state of its own.
     */
    public final ScratchNWinActivity activity;

    public ScratchNWinEventHandler(ScratchNWinActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void onCheckRedemptionFailure(RedemptionResult event) {

    }

    @Subscribe
    public void onCheckRedemptionSuccess(RedemptionEligibleResult event) {
        // The prize id comes from the stored game response, so this relies on
        // onGameInitiateSuccess having run; the reply comes back as a NewOfferDetailsEvent handled
        // in onNewOfferDetails, which shows the same dialog 3.
        NetworkService.startGetOfferDetails(activity.getApplicationContext(), activity.gameResponse.response.data.gameinitiateresponse.getBenefitprizeid());
        activity.dialogController.showDialog(3, null);
    }

    @Subscribe
    public void onFailedRedemption(RedeemFailEvent event) {
        BaseActivity activity1 = activity;
        FirebaseAnalytics.getInstance(activity1).logEvent("and_gamification_game_won_redeemed_fail", null);
        int errorCode = event.errorCode;
        // Loading is dismissed before the error dialog so the dialog is not left under the loading
        // indicator.
        activity1.dismissLoading();
        DialogFactory.showOfferErrorDialog(event.errorCode, activity1, "benefit details");
    }

    @Subscribe
    public void onFailureGameComplete(GameCompleteFailureEvent event) {

    }

    @Subscribe
    public void onGameInitiateFailure(GameInitiateFailureEvent gameInitiateFailureEvent) {
        Log.e("TAG", "onGameInitiateFailure: Not Working initiate");
        activity.dismissLoading();
    }

    @Subscribe
    public void onGameInitiateSuccess(GameInitiateSuccessEvent gameInitiateSuccessEvent) {
        activity.dismissLoading();
        activity.scratchCard.reset();
        // Stores the whole response, which onCheckRedemptionSuccess and onSuccessfulRedemption
        // read back for the prize id.
        activity.gameResponse = gameInitiateSuccessEvent.response;
        activity.gameInitResponse = activity.gameResponse.response.data.gameinitiateresponse;
        // Per-round flags are reset here so that handleGameState, called last, sees a fresh round
        // rather than the previous one.
        activity.attemptRecorded = false;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value, and
        // nothing here catches it; "3" gives attemptsLeft = 3.
        activity.attemptsLeft = Integer.parseInt(activity.gameInitResponse.getRemainingattempts());
        activity.playAgain = false;
        activity.txtScratchStatus.setVisibility(View.GONE);
        activity.btnNext.setVisibility(View.GONE);
        // Called after every field above is set, because it reads them to choose what the screen
        // shows.
        activity.handleGameState();
    }

    @Subscribe
    public void onGetOfferDetailsFailureEvent(GetOfferDetailsFailedEvent gameInitiateSuccessEvent) {
        gameInitiateSuccessEvent.toString();
        activity.dismissLoading();
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent newOfferDetailsEvent) {
        // Both must hold: the offer id equals the prize id ignoring case, and the game was won.
        // Details for any other offer, or for a lost game, are ignored, so no redeem request is
        // sent.
        if (newOfferDetailsEvent.offerDetails.getOfferId().equalsIgnoreCase(activity.gameInitResponse.getBenefitprizeid()) && activity.gameWon) {
            activity.dialogController.showDialog(3, null);
            HashMap<String, String> params = new HashMap<>();
            // The session id is sent under two keys with the same value, alongside the two
            // game-offer flags set to "Y".
            params.put("IsGameOffer", "Y");
            params.put("ischildgameoffer", "Y");
            params.put("SessionId", activity.gameInitResponse.getSessionid());
            params.put("sessionid", activity.gameInitResponse.getSessionid());
            NetworkService.startRedeemOffer(activity, newOfferDetailsEvent.offerDetails, params);
        }
    }

    @Subscribe
    public void onSuccessGameComplete(GameCompleteSuccessEvent event) {

    }

    @Subscribe
    public void onSuccessfulRedemption(RedeemSuccessEvent redemptionSuccessEvent) {
        ScratchNWinActivity activity1 = activity;

        FirebaseAnalytics.getInstance(activity1).logEvent("and_gamification_game_won_redeemed", null);
        RedeemOfferResponse.Redemption redemption = redemptionSuccessEvent.redemption;
        // The offer is shown only when the coupon code and bprmid are both non-empty and bprmid is
        // not "0"; for example couponcode "ABC" with bprmid "0" takes the else branch and just
        // closes.
        if (StringUtils.isNotEmpty(redemption.couponcode) && StringUtils.isNotEmpty(redemption.bprmid) && !redemption.bprmid.equalsIgnoreCase("0")) {
            // Show the redeemed offer after a short delay, then close this screen
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so the runnable runs on that
            // thread 100 ms later.
            RedeemOfferRunnable redeemOfferRunnable;
            redeemOfferRunnable = new RedeemOfferRunnable(activity1, activity1.gameResponse.response.data.gameinitiateresponse.getBenefitprizeid(), redemption.couponcode, redemption.bprmid,
                    redemption.uniqueofferurl, redemption.uniqueofferurlcfr, redemption.displayuniqueurlflag, redemption.barcodevalue,
                    redemption.barcodeflag, redemption.uniqueurlbuttontexteng, redemption.uniqueurlbuttontextcfr, null, "featured-area",
                    null, 1);
            handler.postDelayed(redeemOfferRunnable, 100L);
            FirebaseAnalytics.getInstance(activity1).logEvent("and_game_coupon_code_bprmid_pres", null);
            // finish() is requested right away, before the 100 ms delay ends, so the posted
            // runnable runs after this screen has started closing.
            activity1.finish();
        } else {
            FirebaseAnalytics.getInstance(activity1).logEvent("and_game_coupon_code_bprmid_empty", null);
            // With no usable coupon, the screen closes through the activity's own close path
            // rather than calling finish() directly.
            activity.onClickClose();
        }
    }
}
