/*
 * Dialog dismiss handler that closes the owning fragment's activity; mode 0 only finishes it,
 * while any other mode also starts the home screen.
 */
package app.offers.ui;

import android.app.Fragment;
import android.content.DialogInterface;

import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsEventSubscriber;

public final class OfferDismissListener implements DialogInterface.OnDismissListener {

    public final OfferDetailsEventSubscriber owner;
    public final int mode;

    public OfferDismissListener(OfferDetailsEventSubscriber offerDetailsEventSubscriber, int mode) {
        this.mode = mode;
        this.owner = offerDetailsEventSubscriber;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        switch (mode) {
            case 0:
                owner.fragment.getActivity().finish();
                break;
            default:
                Fragment fragment = owner.fragment;
                fragment.getActivity().finish();
                // finish only requests closing, so the same activity is still usable as the
                // context for starting home.
                HomeTabActivity.startHome(fragment.getActivity());
                break;
        }
    }
}
