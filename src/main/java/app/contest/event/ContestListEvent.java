package app.contest.event;

import ca.dalnevan.mybenefits.contest_automation.models.ContestAutomationResponse;

/**
 * Posted with the contest notifications list.
 */
public final class ContestListEvent {
    /**
     * Null unless set after construction.
     */
    public ContestAutomationResponse response;
}
