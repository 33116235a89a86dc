/*
 * Gson request body carrying an opt-in decision and the mdn it applies to. Both values are fixed
 * at construction because the class has no setters.
 */
package ca.dalnevan.mybenefits.api.responses.marketing;

import com.google.gson.annotations.SerializedName;

public class PostOptInDecisionRequest {
    @SerializedName("decisionState")
    private String decisionState;
    @SerializedName("mdn")
    private String mdn;

    public PostOptInDecisionRequest(String decisionState, String mdn) {
        this.decisionState = decisionState;
        this.mdn = mdn;
    }

    @Override
    public String toString() {
        return "Request { " + decisionState +" " + mdn +"\n \\}\n";
    }
}
