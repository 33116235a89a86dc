/*
 * Gson model for an opt-in decision reply. decisionState is read from the JSON key of the same
 * name and can only be read, through its getter.
 */
package ca.dalnevan.mybenefits.api.responses.marketing;

import com.google.gson.annotations.SerializedName;

public class GetOptInDecisionResponse {
    @SerializedName("decisionState")
    private String decisionState;

    public String getDecisionState() {
        return decisionState;
    }

    @Override
    public String toString() {
        return "Response { " + decisionState +"\n \\}\n";
    }
}
