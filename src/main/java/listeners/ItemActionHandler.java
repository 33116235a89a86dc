package listeners;

import app.offers.OfferRecord;

import java.util.List;

// A screen that opens an offer picked from one of its lists; source names the list it came from.
public interface ItemActionHandler {
    /**
     * offers is the list the picked offer came from.
     */
    void onOfferSelected(OfferRecord offer, String source, List offers);
}
