/*
 * Otto subscriber that EnterContestActivity registers only while resumed, reacting to the result
 * of a redeem request. On failure it hides loading, re-enables the submit button and shows an
 * error chosen by the event's error code. On success it posts a dialog task. Then, if the
 * redemption carries a non-empty bprmid other than "0", it schedules RedeemOfferRunnable 100 ms
 * later with the offer, coupon and venue data; otherwise it shows a translated failure alert.
 */
package ca.dalnevan.mybenefits.entercontest;

import app.shared.RedeemOfferRunnable;
import app.contest.ui.MultiTaskRunnable;

import events.RedeemFailEvent;
import events.RedeemSuccessEvent;

import android.os.Handler;

import ca.dalnevan.mybenefits.VirginApplication;

import com.squareup.otto.Subscribe;

import app.common.DialogFactory;
import androidx.appcompat.app.AlertDialog;
import util.StringUtils;

public final class RedemptionEventHandler
{
    public final EnterContestActivity activity;

    public RedemptionEventHandler(EnterContestActivity activity)
    {
        this.activity = activity;
    }

    @Subscribe
    public void onFailedRedemption(RedeemFailEvent redeemFailEvent)
    {
        int errorCode = redeemFailEvent.errorCode;
        activity.dismissLoading();
        // The button was disabled when the request was sent, so it is re-enabled here so the user
        // can try again.
        activity.getShotButton.setEnabled(true);
        activity.getShotButton.setFocusable(true);
        activity.getShotButton.setClickable(true);
        // Codes 14, 13, 12 and 15 map to fixed error codes, with 12 and 15 sharing one; any other
        // code goes to the general offer error dialog with the "entering contest" label.
        if (errorCode == 14)
        {
            DialogFactory.showErrorForCode(activity, "VMMWSTS0002");
        }
        else if (errorCode == 13)
        {
            DialogFactory.showErrorForCode(activity, "VMMWSTS0004");
        }
        else if (errorCode == 12)
        {
            DialogFactory.showErrorForCode(activity, "VMPSSTS0035");
        }
        else if (errorCode == 15)
        {
            DialogFactory.showErrorForCode(activity, "VMPSSTS0035");
        }
        else
        {
            DialogFactory.showOfferErrorDialog(errorCode, activity, "entering contest");
        }
    }

    @Subscribe
    public void onSuccessfulRedemption(RedeemSuccessEvent redeemSuccessEvent)
    {
        activity.dialogController.post(1, new MultiTaskRunnable(activity, 0));
        // The bprmid comparison ignores case and must be non-empty, so an empty value and "0" both
        // take the failure-alert branch.
        if (StringUtils.isNotEmpty(redeemSuccessEvent.redemption.bprmid) && !redeemSuccessEvent.redemption.bprmid.equalsIgnoreCase("0")) {
            // new Handler() binds to the calling thread's looper, so this handler must run on a
            // thread that has one.
            new Handler().postDelayed(new RedeemOfferRunnable(activity, activity.offerDetails.getOfferId(), redeemSuccessEvent.redemption.couponcode, redeemSuccessEvent.redemption.bprmid, null, null, null, null, null, null, null, activity.selectedVenue, activity.getIntent().getStringExtra("featured-area"), "EnterContestActivity", activity.previousScreen), 100L);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132018296);
            // Both the message and the OK label come from translations; the OK button has no
            // listener, so it only closes the dialog.
            String enter_contest_failure = VirginApplication.getComponent(activity).getSettings().getTranslation("contest_details_enter_contest_failure");
            builder.setMessage(enter_contest_failure);
            builder.setPositiveButton(VirginApplication.getComponent(activity).getSettings().getTranslation("onboard_auth_error_dialog_button_ok"), null);
            builder.show();
        }
    }
}
