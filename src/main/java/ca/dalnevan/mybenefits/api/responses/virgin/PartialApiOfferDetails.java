/*
 * Serializable short form of an offer: its id, translated attributes and schedule config.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import ca.dalnevan.mybenefits.models.Translation;

import java.io.Serializable;
import java.util.Map;

public class PartialApiOfferDetails implements Serializable {
    public String offerid;
    public Map<String, Translation> attributes;
    public ApiOfferDetailsConfig config;

    public boolean isGameChild() {
        // Needs attributes to be set. Returns true only when the game child flag's display string
        // equals "Y" ignoring case, and false when the key is absent.
        return (attributes.get("ma_ben_game_child_flag") != null) ? attributes.get("ma_ben_game_child_flag").getDisplayString().equalsIgnoreCase("Y"):false;
    }

    @Override
    public String toString() {
        return "PartialApiOfferDetails: { \n\t attributes: " + attributes + "\n\t config: " + config + "\n}";
    }

}
