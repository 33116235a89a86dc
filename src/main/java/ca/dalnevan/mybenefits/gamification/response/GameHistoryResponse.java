/*
 * Top-level envelope of the game history reply: status texts plus data, which holds the
 * HistoryDetails list. Callers walk getData().getHistoryDetails(), then each HistoryDetail's child
 * offers and then their transactions. Each link in that chain is null when its JSON key is
 * missing.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameHistoryResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    @SerializedName("statusdescr")
    private String statusdescr;

    @SerializedName("statuscode")
    private String statuscode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatusdescr() {
        return statusdescr;
    }

    public void setStatusdescr(String statusdescr) {
        this.statusdescr = statusdescr;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    /**
     * Static, so it can be created without an enclosing GameHistoryResponse instance.
     */
    public static class Data {

        /**
         * The capitalised key HistoryDetails must match the JSON exactly.
         */
        @SerializedName("HistoryDetails")
        private List<HistoryDetail> historyDetails;

        public List<HistoryDetail> getHistoryDetails() {
            return historyDetails;
        }

        public void setHistoryDetails(List<HistoryDetail> historyDetails) {
            this.historyDetails = historyDetails;
        }

    }
}
