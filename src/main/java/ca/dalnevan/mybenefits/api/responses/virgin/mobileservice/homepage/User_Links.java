/*
 * Holds a titled group of links, each with a Translation description, a link id and an
 * isloggedinExperience marker stored as a string.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage;

import ca.dalnevan.mybenefits.models.Translation;

import java.io.Serializable;
import java.util.List;

public class User_Links implements Serializable {

    public Translation title;
    public List<Links> links;

    public static class Links implements Serializable {
        public Translation link_descr;
        public String link_id;
        public String isloggedinExperience;
    }
}
