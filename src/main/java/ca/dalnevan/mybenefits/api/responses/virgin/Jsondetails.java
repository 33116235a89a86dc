/*
 * Gson bean for game and reward session details. Each private field is filled from the JSON key
 * named in its annotation, which differs from the Java name for the camel-case fields. Plain
 * getters and setters expose each field.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import com.google.gson.annotations.SerializedName;

public class Jsondetails {

    @SerializedName("sessionid")
    private String sessionid;
    /**
     * Read from "reward_offer_id". The Java field can be renamed, but the annotation string must
     * keep matching the JSON.
     */
    @SerializedName("reward_offer_id")
    private String rewardOfferId;
    /**
     * Keeps the JSON key spelling as its Java name too, so its getter and setter carry the
     * underscores.
     */
    @SerializedName("ma_game_expiry_warn_text_flag")
    private String ma_game_expiry_warn_text_flag;
    @SerializedName("gameredeemstatus")
    private String gameredeemstatus;
    @SerializedName("child_reward_offer_id")
    private String childRewardOfferId;
    /**
     * Parsed into a nested RedeemOfferAttributes object rather than a map.
     */
    @SerializedName("attributes")
    private RedeemOfferAttributes attributes;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getRewardOfferId() {
        return rewardOfferId;
    }

    public void setRewardOfferId(String rewardOfferId) {
        this.rewardOfferId = rewardOfferId;
    }

    public String getMa_game_expiry_warn_text_flag() {
        return ma_game_expiry_warn_text_flag;
    }

    public void setMa_game_expiry_warn_text_flag(String ma_game_expiry_warn_text_flag) {
        this.ma_game_expiry_warn_text_flag = ma_game_expiry_warn_text_flag;
    }

    public String getGameredeemstatus() {
        return gameredeemstatus;
    }

    public void setGameredeemstatus(String gameredeemstatus) {
        this.gameredeemstatus = gameredeemstatus;
    }

    public String getChildRewardOfferId() {
        return childRewardOfferId;
    }

    public void setChildRewardOfferId(String childRewardOfferId) {
        this.childRewardOfferId = childRewardOfferId;
    }

    public RedeemOfferAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(RedeemOfferAttributes attributes) {
        this.attributes = attributes;
    }
}
