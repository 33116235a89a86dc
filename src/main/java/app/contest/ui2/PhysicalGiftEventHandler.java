/*
 * Receives redemption results for PhysicalGiftFormActivity from the Otto bus. On failure, it stops
 * loading and shows an offer error dialog for the event's error code. On success, it calls
 * showDialog(1). For a physical offer it then opens ErrorStateActivity with the offer's dynamic
 * image text. For any other offer it schedules RedeemOfferRunnable with the redemption's coupon,
 * URL, barcode and button-text values. Both success paths finish the form.
 */
package app.contest.ui2;

import events.RedeemFailEvent;
import events.RedeemSuccessEvent;

import android.os.Handler;
import android.util.Log;

import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;

import app.shared.RedeemOfferRunnable;

import app.common.DialogFactory;

import com.squareup.otto.Subscribe;

public final class PhysicalGiftEventHandler {
    public final PhysicalGiftFormActivity activity;

    public PhysicalGiftEventHandler(PhysicalGiftFormActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void onFailedRedemption(RedeemFailEvent event) {
        int code = event.errorCode;
        activity.dismissLoading();
        DialogFactory.showOfferErrorDialog(event.errorCode, activity, "benefit details");
    }

    @Subscribe
    public void onSuccessfulRedemption(RedeemSuccessEvent event) {
        Log.e("TAG", "onSuccessfulRedemption: Running ");

        final PhysicalGiftFormActivity activity = this.activity;
        // Message 1 is sent on the activity's dialog controller before branching, so it goes out
        // for both offer types.
        activity.dialogController.showDialog(1, null);
        if (activity.offerDetails.isPhysicalOffer()) {
            // The physical branch finishes the form before starting ErrorStateActivity, passing
            // the same activity as the starting context.
            activity.dismissLoading();
            activity.finish();
            String dynamicText = activity.offerDetails.getMaGameDynamicTextOnImage();
            ErrorStateActivity.start(activity, activity.offerDetails, dynamicText);
        } else {
            Handler handler = new Handler();
            // The Handler binds to the current thread's looper. The runnable runs 100 ms later,
            // after finish() on the next line has already been requested.
            handler.postDelayed(new RedeemOfferRunnable(activity, activity.offerDetails.getOfferId(), event.redemption.couponcode, event.redemption.bprmid, event.redemption.uniqueofferurl, event.redemption.uniqueofferurlcfr, event.redemption.displayuniqueurlflag, event.redemption.barcodevalue, event.redemption.barcodeflag, event.redemption.uniqueurlbuttontexteng, event.redemption.uniqueurlbuttontextcfr, null, "featured-area", null, 1), 100L);
            activity.finish();
        }
    }
}
