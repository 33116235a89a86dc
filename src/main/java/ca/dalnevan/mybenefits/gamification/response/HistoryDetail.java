/*
 * One entry of the HistoryDetails list: a parent offer id and its child offers. The key
 * ParentOfferId is capitalised and childoffers is not, and Gson matches both exactly, so a
 * different case leaves the field null.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDetail {

    @SerializedName("ParentOfferId")
    private String parentOfferId;

    @SerializedName("childoffers")
    private List<Childoffer> childoffers;

    public String getParentOfferId() {
        return parentOfferId;
    }

    public void setParentOfferId(String parentOfferId) {
        this.parentOfferId = parentOfferId;
    }

    public List<Childoffer> getChildoffers() {
        return childoffers;
    }

    public void setChildoffers(List<Childoffer> childoffers) {
        this.childoffers = childoffers;
    }

}
