package util;

import app.offers.ui.Offer;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferIndices;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns offers into the list items of an offers list: each item is labelled with where the offer
 * is redeemed (the online or the in-store text) and marked when the member has it active. A null
 * list gives null.
 */
public final class Analytics {
    private Analytics() {
    }

    public static ArrayList filterOffers(List offers, OfferIndices indices, String onlineText, String inStoreText) {
        // A null list gives null, while an empty list gives an empty result.
        if (offers == null) {
            return null;
        }
        ArrayList<Offer> items = new ArrayList<>();
        for (Object object : offers) {
            // Every element must be an OfferDetails, or the cast throws.
            OfferDetails details = (OfferDetails) object;
            String label = details.isOnline() ? onlineText : inStoreText;
            // Without indices, no offer is marked active.
            boolean active = indices != null && indices.isOfferActive(details.getOfferId());
            items.add(new Offer(details, label, active));
        }
        return items;
    }
}
