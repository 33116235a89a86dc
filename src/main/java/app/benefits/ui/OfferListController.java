package app.benefits.ui;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's benefits for My Benefits: the active and past lists from the cached OfferIndices,
 * each with its details from the cached OfferDetailsMap, and one OfferAdapter for each tab
 * (0 active, 1 regular offers, 2 contests, 3 rewards, 4 past). refresh reloads both from the cache.
 */
public final class OfferListController {
    public final DataCache dataCache;
    public OfferIndices offerIndices;
    public OfferDetailsMap offerDetails;
    /**
     * Replaced whole by refreshOffers, never changed in place here.
     */
    public List activeOffers = new ArrayList();
    public List pastOffers = new ArrayList();
    public boolean selectedInActive;
    public boolean selectedInPast;
    // Set when the offer asked for by indexOfOffer was found in the active or the past list, so the
    // next sync opens that tab.
    public boolean openFirstTab;
    public boolean openLastTab;
    public String query;

    // The adapter's mode picks its offers (see OfferAdapter.setOffers); mode 2, the past list, is
    // the one whose rows are not active.
    public final OfferAdapter sorterDefault = new OfferAdapter(0);
    public final OfferAdapter sorterActive = new OfferAdapter(1);
    public final OfferAdapter sorterFour = new OfferAdapter(4);
    public final OfferAdapter sorterThree = new OfferAdapter(3);
    public final OfferAdapter sorterAll = new OfferAdapter(5);
    public final OfferAdapter sorterPast = new OfferAdapter(2);
    /**
     * These are aliases, not new adapters: the first tab is sorterActive and the last is
     * sorterPast.
     */
    public final OfferAdapter firstTabSource = sorterActive;
    public final OfferAdapter lastTabSource = sorterPast;
    public OfferActionListener actionListener;

    public OfferListController(DataCache dataCache) {
        this.dataCache = dataCache;
        load();
    }

    /**
     * Two separate async loads. This method does not fix which one finishes first.
     */
    public final void load() {
        dataCache.loadAsync(OfferIndices.class, new OfferDataListener(this, 0));
        dataCache.loadAsync(OfferDetailsMap.class, new OfferDataListener(this, 1));
    }

    /**
     * Loads the lists again from the cache; the query, when there is one, filters them again.
     */
    public final void refresh(String query) {
        // Stored before load so the next refreshOffers filters with it. Null or empty means no
        // filtering.
        this.query = query;
        load();
    }

    /**
     * Both offerIndices and offerDetails must be set. A null offerIndices always throws; a null
     * offerDetails throws once a list has an offer.
     */
    public static void refreshOffers(OfferListController controller) {
        // These are shallow copies. The offers are shared with the cache, and their details are
        // set in place.
        List active = new ArrayList(controller.offerIndices.getActive());
        List past = new ArrayList(controller.offerIndices.getPast());
        for (Object offer : active) {
            ((RedeemedOffer) offer).setDetails(controller.offerDetails.get(((RedeemedOffer) offer).offerid));
        }
        for (Object offer : past) {
            ((RedeemedOffer) offer).setDetails(controller.offerDetails.get(((RedeemedOffer) offer).offerid));
        }
        // Both lists are swapped together under the controller's lock, so a reader holding it sees
        // a matching pair.
        synchronized (controller) {
            controller.activeOffers = active;
            controller.pastOffers = past;
        }
        // Five adapters share the active list, and their modes pick from it. Only sorterPast gets
        // the past list.
        controller.sorterDefault.setOffers(active);
        controller.sorterActive.setOffers(active);
        controller.sorterFour.setOffers(active);
        controller.sorterThree.setOffers(active);
        controller.sorterAll.setOffers(active);
        controller.sorterPast.setOffers(past);
        // Only the first and last tab sources are filtered again. The others keep the full lists
        // just set.
        if (controller.query != null && !controller.query.isEmpty()) {
            controller.firstTabSource.load(controller.query);
            controller.lastTabSource.load(controller.query);
        }
    }

    /**
     * The offer's index in the active list, else in the past list (selectedInActive and
     * selectedInPast tell which), or -1.
     */
    public final int indexOfOffer(String offerId) {
        // Reset first, so a miss leaves both false. openFirstTab and openLastTab are set here but
        // never cleared.
        selectedInActive = false;
        selectedInPast = false;
        for (int i = 0; i < activeOffers.size(); i++) {
            // The match ignores case. If an id is in both lists, the active list wins. A null
            // offerId throws once a list is non-empty.
            if (offerId.equalsIgnoreCase(((RedeemedOffer) activeOffers.get(i)).offerid)) {
                selectedInActive = true;
                openFirstTab = true;
                return i;
            }
        }
        for (int i = 0; i < pastOffers.size(); i++) {
            if (offerId.equalsIgnoreCase(((RedeemedOffer) pastOffers.get(i)).offerid)) {
                selectedInPast = true;
                openLastTab = true;
                // This index is into pastOffers, not into a combined list.
                return i;
            }
        }
        return -1;
    }
}
