/*
 * Wraps a RedeemedOffer with its expired flag and a numeric key read once at construction. compare
 * orders two items by that key, ascending.
 */
package app.benefits.ui;

import ca.dalnevan.mybenefits.models.RedeemedOffer;

import java.util.Comparator;

public final class OfferItem implements Comparator {
    public final RedeemedOffer offer;
    public final boolean expired;
    public final int sortKey;

    public OfferItem(RedeemedOffer offer) {
        this.offer = offer;
        this.expired = offer.isExpired();
        // A non-numeric bprmid throws NumberFormatException here.
        this.sortKey = Integer.parseInt(offer.bprmid);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((OfferItem) obj).sortKey, ((OfferItem) obj2).sortKey);
    }
}
