/*
 * Debounced click handler for the offer details fragment: mode 0 opens the promo code, any other
 * mode opens sharing. Butter Knife's base class filters rapid repeat clicks before calling
 * doClick.
 */
package app.offers.ui;

import ca.dalnevan.mybenefits.offerdetails.OfferDetailsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class OfferPromoShareAction extends DebouncingOnClickListener {

    public final OfferDetailsFragment fragment;
    public final int mode;

    public OfferPromoShareAction(OfferDetailsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void doClick(android.view.View view) {

        switch (mode) {
            case 0:
                this.fragment.openPromoCode();
                break;
            default:
                this.fragment.openShare();
                break;
        }
    }
}
