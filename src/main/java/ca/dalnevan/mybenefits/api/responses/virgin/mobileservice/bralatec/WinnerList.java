/*
 * Describes one group of winners. It holds Translation texts for the title, description, image
 * URL, featured and view-winners fields, plus an ordering number and the Winner entries. Each
 * Winner pairs a Translation date range with a name and a location.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec;

import ca.dalnevan.mybenefits.models.Translation;

import java.util.ArrayList;
import java.util.List;

public class WinnerList {

    public Translation description;

    public Translation imageURL;

    public Translation featured;

    /**
     * Boxed Integer, so it reads as null rather than 0 when the value is absent.
     */
    private Integer sequenceno;

    /**
     * Starts empty, so a new object's getWinners is not null. setWinners stores whatever it is
     * given, null included.
     */
    private List<Winner> winners = new ArrayList<>();
    public Translation title;
    public Translation viewWinners;

    public Integer getSequenceno() {
        return sequenceno;
    }

    public List<Winner> getWinners() {
        return winners;
    }

    public void setSequenceno(Integer sequenceno) {
        this.sequenceno = sequenceno;
    }

    public void setWinners(List<Winner> winners) {
        this.winners = winners;
    }

    public static class Winner {
        public Translation startendDate;
        private String fullname;
        private String location;

        public String getFullname() {
            return fullname;
        }

        public String getLocation() {
            return location;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setLocation(String location) {
            this.location = location;
        }

    }
}
