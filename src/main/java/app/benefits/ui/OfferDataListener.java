/*
 * Collects the two inputs an OfferListController needs: the offer indices (kind 0) and the offer
 * details map (any other kind). Each is stored on the controller as it arrives. Whichever arrives
 * second triggers refreshOffers, so the list is rebuilt only once both are present, in either
 * order.
 */
package app.benefits.ui;

import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;

import app.shared.DataCallback;

public final class OfferDataListener implements DataCallback {

    public final int kind;
    public final OfferListController owner;

    public OfferDataListener(OfferListController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Refreshes the list once both the indices and the details have arrived
    @Override
    public final void onDataLoaded(Object value) {
        switch (this.kind) {
            case 0:
                OfferIndices it = (OfferIndices) value;
                OfferListController prog = this.owner;
                // Stored even while the details are still missing, so the later details callback
                // finds it.
                prog.offerIndices = it;

                if (prog.offerDetails != null) {
                    OfferListController.refreshOffers(prog);
                    return;
                }
                return;

            default:
                OfferDetailsMap it2 = (OfferDetailsMap) value;
                prog = this.owner;
                // A later delivery of either kind replaces the stored value and refreshes again if
                // the other is present.
                prog.offerDetails = it2;

                if (prog.offerIndices != null) {
                    OfferListController.refreshOffers(prog);
                }
        }
    }

    @Override
    public final void onDataMissing() {
        switch (this.kind) {
            case 0:
                OfferListController it = this.owner;

            default:
                OfferListController it2 = this.owner;
        }
    }
}
