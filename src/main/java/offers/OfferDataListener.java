package offers;

import java.util.List;

/**
 * Receives the member's offers that expire soon, found by the expiry check (OfferDataTask).
 */
public interface OfferDataListener {
    /**
     * A raw List: the element type is not fixed here, so the receiver must cast the elements.
     */
    void showExpirationSnackbar(List offers);
}
