package app.promocode;

import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import android.widget.Toast;

import ca.dalnevan.mybenefits.R;

import com.squareup.otto.Subscribe;

import events.EmailOfferResult;
import events.EmailOfferSent;
import events.GetOfferDetailsFailedEvent;
import events.NewOfferDetailsEvent;

/**
 * Bus subscriber of PromoCodeFragment (registered in onResume): the details of a tapped
 * suggestion that had to be fetched first, and the outcome of emailing the benefit (EMAIL_OFFER).
 */
public final class PromoEventSubscriber {
    public final PromoCodeFragment fragment;

    public PromoEventSubscriber(PromoCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent event) {
        PromoCodeFragment f = this.fragment;
        // Only the offer being waited for counts: pendingOffer.region is compared with the event's
        // offer id, and details of any other offer are ignored.
        if (f.pendingLoad && f.pendingOffer != null && event.offerDetails != null
                && f.pendingOffer.region.equals(event.offerDetails.getOfferId())) {
            // The flag is cleared before navigating, so a second event for the same offer does
            // nothing.
            f.pendingLoad = false;
            f.navigateBack();
            f.openOffer(event.offerDetails, f.pendingOffer, f.listingTag);
            // pendingOffer is cleared only after openOffer has used it.
            f.pendingOffer = null;
        }
    }

    @Subscribe
    public void onGetOfferDetailsFailed(GetOfferDetailsFailedEvent event) {
        PromoCodeFragment f = this.fragment;
        // A failure arriving while nothing is pending is ignored, so the screen does not navigate
        // back.
        if (f.pendingLoad) {
            f.pendingLoad = false;
            f.pendingOffer = null;
            f.navigateBack();
        }
    }

    @Subscribe
    public void onEmailOfferSent(EmailOfferSent event) {
        PromoCodeFragment f = this.fragment;
        // The sent and failed outcomes both navigate back first and then show a long toast.
        f.navigateBack();
        Toast.makeText(f.getActivity(), f.getLocalizedString(R.string.email_offer_sent, "email_offer_sent"), Toast.LENGTH_LONG).show();
    }

    /** Status 1: the profile has no email address; any other status: the email could not be sent. */
    @Subscribe
    public void onEmailOfferFailed(EmailOfferResult event) {
        PromoCodeFragment f = this.fragment;
        f.navigateBack();
        // Only status 1 picks the no-email text; every other status, including 0, shows the
        // generic failure.
        String message = event.status == 1
                ? f.getLocalizedString(R.string.email_offer_no_email, "email_offer_no_email")
                : f.getLocalizedString(R.string.email_offer_failed, "email_offer_failed");
        Toast.makeText(f.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
