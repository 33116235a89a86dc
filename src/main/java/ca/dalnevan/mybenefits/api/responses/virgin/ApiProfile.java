/*
 * Profile record as sent by the server, with no behaviour of its own. Flags such as
 * notificationsenabled, locationenabled and tncaccepted are ints, while pushnearby and pushnew are
 * strings.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.ProfilePill;

import java.util.List;

public class ApiProfile {
    public int id;
    public int notificationsenabled;
    public int locationenabled;
    public String avatar;
    public String categorypreferences;
    public String firstname;
    public String lastname;
    public String mdn;
    public String status;
    public String city;
    public String province;
    public String language;
    public String keepalivetoken;
    public String sourceid;
    public String creationdate;
    public String modifiedate;
    public String emailid;
    public String gender;
    public String dob;
    public int redemptioncount;
    public String city2;
    public String marketingid;
    public String pushnearby;
    public String pushnew;
    public String accounttype;
    public int tncaccepted;
    public ProfilePill profilepill;
    /**
     * Offers attached to the profile, in the same partial form that the all-categories offer
     * listing uses.
     */
    public List<PartialApiOfferDetails> personalizedoffers;
}
