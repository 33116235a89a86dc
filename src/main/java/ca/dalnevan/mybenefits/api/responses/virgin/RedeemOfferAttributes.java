/*
 * Holds a single Gson-mapped attribute of a redeem-offer response, a Translation read from the
 * JSON key ma_game_oh_no_description.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import com.google.gson.annotations.SerializedName;

import ca.dalnevan.mybenefits.models.Translation;

public class RedeemOfferAttributes {

    /**
     * The Java field name differs from the JSON key, so this annotation alone links them, and
     * changing its string breaks the mapping.
     */
    @SerializedName("ma_game_oh_no_description")
    private Translation maGameOhNoDescription;

    /**
     *
     * @return
     *     The maGameOhNoDescription
     */
    public Translation getMaGameOhNoDescription() {
        return maGameOhNoDescription;
    }

    /**
     *
     * @param maGameOhNoDescription
     *     The ma_game_oh_no_description
     */
    public void setMaGameOhNoDescription(Translation maGameOhNoDescription) {
        this.maGameOhNoDescription = maGameOhNoDescription;
    }
}
