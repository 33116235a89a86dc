/*
 * Describes a gamification reward as an offer id plus a map of named Translation attributes, all
 * held in public fields with matching accessors.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.gamification;

import ca.dalnevan.mybenefits.models.Translation;

import java.io.Serializable;
import java.util.Map;

public class Reward implements Serializable {

    /**
     * The keys are whatever attribute names the source supplies, and the map is null until set.
     */
    public Map<String, Translation> attributes;
    public String reward_offer_id;

    public Map<String, Translation> getAttributes() {
        return attributes;
    }

    public String getRewardOfferId() {
        return reward_offer_id;
    }

    public void setAttributes(Map<String, Translation> attributes) {
        this.attributes = attributes;
    }

    public void setRewardOfferId(String reward_offer_id) {
        this.reward_offer_id = reward_offer_id;
    }

}
