package screens;

import java.util.List;

/**
 * A screen that can show a list of online offers when nothing is nearby.
 */
public interface ResultsDisplay {
    /**
     * offers is a raw List, so its element type depends on the caller.
     */
    void showOnlineOffers(List offers);
}
