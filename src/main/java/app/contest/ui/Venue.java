package app.contest.ui;

import java.io.Serializable;

/** One event location of a contest offer (see OfferDetails.getVenues); passed on as the "venue-intent" extra. */
public class Venue implements Serializable {
    /**
     * Serializable so it can travel as an intent extra. Any added field must be serializable too.
     */
    public String name;
    public String city;
}
