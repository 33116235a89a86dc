package holders;

import java.util.List;

/**
 * What the expiring-offer snackbar opens: items holds the expiring offers (RedeemedOffer), tag the
 * screen it was shown on. kind and flag are the values the snackbar was built with.
 */
public final class SnackbarOptions {
    /**
     * kind and flag never change after construction.
     */
    public final int kind;
    public final boolean flag;
    /**
     * items and tag are filled in after construction.
     */
    public List items;
    public String tag;

    public SnackbarOptions(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
