package app.bralatec;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;

// The contest winners screen, told which contest's winners were picked from its list.
public interface ContestWinnersView {
    /**
     * Receives the whole winner list of the picked contest.
     */
    void onWinnerListSelected(WinnerList winnerList);
}
