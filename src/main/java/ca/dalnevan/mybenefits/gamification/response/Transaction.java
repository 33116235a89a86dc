/*
 * One play record of a child offer as Gson maps it: a win flag, begin and end times and two bonus
 * fields. All of them are kept as raw Strings with no parsing or format check here, so callers
 * convert the times and flags themselves.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * Capitalised key UserWin, unlike the lowercase keys below, and it must match the JSON
     * exactly.
     */
    @SerializedName("UserWin")
    private String userWin;

    /**
     * Begin time as the server sends it. This class enforces no date format.
     */
    @SerializedName("begindttm")
    private String begindttm;

    @SerializedName("enddttm")
    private String enddttm;

    @SerializedName("bonuselig")
    private String bonuselig;

    @SerializedName("bonuschance")
    private String bonuschance;

    public String getUserWin() {
        return userWin;
    }

    public void setUserWin(String userWin) {
        this.userWin = userWin;
    }

    public String getBegindttm() {
        return begindttm;
    }

    public void setBegindttm(String begindttm) {
        this.begindttm = begindttm;
    }

    public String getEnddttm() {
        return enddttm;
    }

    public void setEnddttm(String enddttm) {
        this.enddttm = enddttm;
    }

    public String getBonuselig() {
        return bonuselig;
    }

    public void setBonuselig(String bonuselig) {
        this.bonuselig = bonuselig;
    }

    public String getBonuschance() {
        return bonuschance;
    }

    public void setBonuschance(String bonuschance) {
        this.bonuschance = bonuschance;
    }

}
