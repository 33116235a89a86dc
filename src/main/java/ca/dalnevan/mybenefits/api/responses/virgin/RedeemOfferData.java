/*
 * Wraps the data block of a redeem-offer response, which Gson fills with one Jsondetails object
 * read from the "jsondetails" key.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import com.google.gson.annotations.SerializedName;

public class RedeemOfferData {

    @SerializedName("jsondetails")
    private Jsondetails jsondetails;

    /**
     *
     * @return
     *     The jsondetails
     */
    public Jsondetails getJsondetails() {
        return jsondetails;
    }

    /**
     *
     * @param jsondetails
     *     The jsondetails
     */
    public void setJsondetails(Jsondetails jsondetails) {
        this.jsondetails = jsondetails;
    }
}
