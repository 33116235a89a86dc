/*
 * Action kinds, each carrying a key string equal to its constant name, so GAME has the key "GAME".
 */
package ca.dalnevan.mybenefits.models;

public enum ActionType {

    HOMEPAGE("HOMEPAGE"),
    PROFILE("PROFILE"),
    OTP("OTP"),
    FEEDBACK("FEEDBACK"),
    NOTIFICATION("NOTIFICATION"),
    CONTEST("CONTEST"),
    GAME("GAME");

    public final String key;

    private ActionType(String key) {
        this.key = key;
    }
}
