/*
 * Child offer as Gson maps it from JSON: an id, its list of transactions, counters, a two-language
 * description and a game type. Every count, including the play count, win count and valid-day
 * count, arrives as a String, so callers parse numbers themselves. Gson leaves any field null when
 * its key is absent.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Childoffer {

    /**
     * The key is capitalised ChildOfferId while the other keys here are lowercase. Gson matches
     * keys exactly, so "childofferid" would leave this field null.
     */
    @SerializedName("ChildOfferId")
    private String childOfferId;

    /**
     * Null when the key is absent and an empty list when the JSON array is empty, so callers must
     * handle both cases.
     */
    @SerializedName("transaction")
    private List<Transaction> transaction;

    /**
     * Text such as "5", not a number, so it has to be parsed before any arithmetic with wincount.
     */
    @SerializedName("totalplaycount")
    private String totalplaycount;

    @SerializedName("wincount")
    private String wincount;

    @SerializedName("numvaliddays")
    private String numvaliddays;

    /**
     * Nested object with eng and cfr texts, mapped by Gamedescription.
     */
    @SerializedName("gamedescription")
    private Gamedescription gamedescription;

    @SerializedName("gametype")
    private String gametype;

    public String getChildOfferId() {
        return childOfferId;
    }

    public void setChildOfferId(String childOfferId) {
        this.childOfferId = childOfferId;
    }

    public List<Transaction> getTransaction() {
        return transaction;
    }

    public void setTransaction(List<Transaction> transaction) {
        this.transaction = transaction;
    }

    public String getTotalplaycount() {
        return totalplaycount;
    }

    public void setTotalplaycount(String totalplaycount) {
        this.totalplaycount = totalplaycount;
    }

    public String getWincount() {
        return wincount;
    }

    public void setWincount(String wincount) {
        this.wincount = wincount;
    }

    public String getNumvaliddays() {
        return numvaliddays;
    }

    public void setNumvaliddays(String numvaliddays) {
        this.numvaliddays = numvaliddays;
    }

    public Gamedescription getGamedescription() {
        return gamedescription;
    }

    public void setGamedescription(Gamedescription gamedescription) {
        this.gamedescription = gamedescription;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

}
