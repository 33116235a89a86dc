/*
 * Summarizes the user's profile state for the homepage: login and completion flags, a display
 * name, counts of pending steps, redemptions and notifications, and a new-notifications marker
 * stored as a string.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage;

import java.io.Serializable;

public class ProfilePill implements Serializable {
    public boolean loggedin;
    public String name;
    public boolean profilecomplete;
    /**
     * Primitive ints, so a count missing from the input reads as 0.
     */
    public int stepspending;
    public int redemptioncount;
    public int notificationcount;
    public String newnotificationsavailable;

    @Override
    public String toString() {
        // notificationcount is not included in this text.
        return "{\n\tloggedin: " + loggedin
                + "\n\tname: " + name
                + "\n\tprofilecomplete: " + profilecomplete
                + "\n\tstepspending: " + stepspending
                + "\n\tredemptioncount: " + redemptioncount
                + "\n\tnewnotificationsavailable: " + newnotificationsavailable
                + "\n}";
    }
}
