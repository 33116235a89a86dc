package events;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.BralaTecListResponse;

/**
 * Posted with the contest winners list.
 */
public final class WinnerListEvent {
    /**
     * Not final; it is null until the poster assigns the list.
     */
    public BralaTecListResponse response;
}
