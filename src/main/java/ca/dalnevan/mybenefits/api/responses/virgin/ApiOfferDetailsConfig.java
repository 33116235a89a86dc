/*
 * Serializable schedule and targeting settings of an offer, all kept as raw strings. toString
 * prints every field on one line, ending in a newline.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import java.io.Serializable;

public class ApiOfferDetailsConfig implements Serializable {
    public String startdate;
    public String enddate;
    public String starttime;
    public String endtime;
    public String channeltype;
    public String targeted;

    @Override
    public String toString() {
        return "{startdate: " + startdate + ", enddate: " + enddate + ", starttime: " + starttime + ", endtime: "
                + endtime + ", channeltype: " + channeltype + ", targeted: " + targeted + "}\n";
    }
}
